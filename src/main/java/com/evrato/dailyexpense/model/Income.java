/*
 * Income counterpart of Expense, holding a payer in place of a payee. Every field is a string
 * stored as given, with no parsing or validation.
 */
package com.evrato.dailyexpense.model;

public class Income {

	private String category;
private String year;
private String day;
private String month;
private String id;
	private String amount;
	private String categoryId;
	private String date;
	private String payer;
	private String notes;
	public String getCategory(){
		return category;
	}
	public void setCategory(String category){
		this.category=category;
		
	}
	public String getYear(){
		return year;
	}
	public void setYear(String year){
		this.year=year;
		
	}
	/**
	 * As in Expense, day can be set but has no getter in this class.
	 */
	public void setDay(String day){
		this.day=day;
	}
	
	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month=month;
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}public String getPayer() {
		return payer;
	}

	public void setPayer(String payer) {
		this.payer = payer;
	}
	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

}
