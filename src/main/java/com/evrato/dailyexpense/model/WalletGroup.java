package com.evrato.dailyexpense.model;

import java.util.ArrayList;

public class WalletGroup {
private String name;
private String label;
/**
 * Starts empty, not null; getWallets returns this same list, so edits through it alter the group.
 */
private ArrayList<Wallet> wallets = new ArrayList<Wallet>();

	public String getName() {
		
		return name;
	}
public void setWallets(ArrayList<Wallet> wallets){
		this.wallets=wallets;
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
	
	public ArrayList<Wallet> getWallets() {
		return wallets;
	}

	
}
