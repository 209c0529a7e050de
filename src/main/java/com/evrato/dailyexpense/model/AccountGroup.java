/*
 * Holds Account entries under month and total strings. The list starts empty; setAccounts keeps
 * the passed list itself, and getAccounts returns that live list, so edits made through it change
 * the group.
 */
package com.evrato.dailyexpense.model;

import java.util.ArrayList;

public class AccountGroup {
private String total;
private String month;
private ArrayList<Account> accounts = new ArrayList<Account>();

	public String getTotal() {
		
		return total;
	}
public void setTotal(String total){
		this.total=total;
	}
	public String getMonth() {
		
		return month;
	}
public void setMonth(String month){
		this.month=month;
	}
	
	public ArrayList<Account> getAccounts() {
		return accounts;
	}

	public void setAccounts(ArrayList<Account> accounts) {
		this.accounts = accounts;
	}
}
