/*
 * Holds Wallet entries under month and total strings. The list starts empty; setWallets keeps the
 * passed list itself, and getWallets returns that live list, so edits made through it change the
 * group.
 */
package com.evrato.dailyexpense.model;

import java.util.ArrayList;

public class WalletGroup {
private String total;
private String month;
private ArrayList<Wallet> wallets = new ArrayList<Wallet>();

	public String getTotal() {
		
		return total;
	}
public void setWallets(ArrayList<Wallet> wallets){
		this.wallets=wallets;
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
	
	public ArrayList<Wallet> getWallets() {
		return wallets;
	}

	
}
