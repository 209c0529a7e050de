package com.evrato.dailyexpense.model;

import java.util.ArrayList;

public class AccountGroup {
private String name;
private String label;
/**
 * Starts empty, not null; getAccounts returns this same list, so edits through it alter the group.
 */
private ArrayList<Account> accounts = new ArrayList<Account>();

	public String getName() {
		
		return name;
	}
public void setName(String n){
		this.name=n;
	}
	public String getLabel() {
		
		return label;
	}
public void setLabel(String n){
		this.label=n;
	}
	
	public ArrayList<Account> getAccounts() {
		return accounts;
	}

	public void setAccounts(ArrayList<Account> accounts) {
		this.accounts = accounts;
	}
}
