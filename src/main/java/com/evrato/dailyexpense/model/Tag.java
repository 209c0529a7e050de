package com.evrato.dailyexpense.model;

/**
 * Plain holder; amount, month and year are stored as given, null included, with no checks.
 */
public class Tag {

	String month;
	String year;
	public String getAmount(){
		return amount;
	}
	public void setAmount(String amount){
		this.amount=amount;
	}

	String amount;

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
}
