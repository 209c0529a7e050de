/*
 * Holds one expense, with every field as a string. ExpenseActivity fills amount, payee, date, day,
 * month, year, notes and categoryId before inserting it. ExpenseDetailDisplay reads back amount,
 * payee, date, notes and categoryId, and parses the amount and category id itself. Notes of
 * "99999" mark an expense saved without notes.
 */
package com.evrato.dailyexpense.model;

public class Expense {

	private String amount;
	private String date;
	private String categoryId;
	private String notes;
	private String payee;
	private String category;
	private String id;
	private String day;
	private String month;
	private String year;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	/**
	 * Day has only a setter here, so it can be written but not read back through this class.
	 */
	public void setDay(String day){
		this.day=day;
	}
	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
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
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

}
