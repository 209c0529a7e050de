/*
 * Plain holder for one account entry: date, id, category and amount, all kept as strings with no
 * parsing or checks, for AccountGroup to collect.
 */
package com.evrato.dailyexpense.model;

public class Account {
private String date;
	private String id;
	private String category;
	private String amount;
	public String getDate(){
		return date;
	}
	public void setDate(String date){
		this.date=date;
		
	}
	public String getId(){
		return id;
	}
	public void setId(String id){
		this.id=id;
		
	}
	public String getCategory(){
		return category;
	}
	public void setCategory(String category){
		this.category=category;
		
	}
	public String getAmount(){
		return amount;
	}
	public void setAmount(String amount){
		this.amount=amount;
		
	}
}
