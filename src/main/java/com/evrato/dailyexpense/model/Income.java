package com.evrato.dailyexpense.model;

/**
 * Every field, amount included, is a string stored as given, with no null or format checks. Day,
 * month and year are separate values, and nothing ties them to each other.
 */
public class Income {

	private String type;
private String currency;
private String day;
private String year;
private String month;
	private String amount;
	private String note;
	private String receipt;
	private String title;
	private String sourceId;
	public String getType(){
		return type;
	}
	public void setType(String type){
		this.type=type;
		
	}
	public String getCurrency(){
		return currency;
	}
	public void setCurrency(String c){
		this.currency=c;
		
	}
	public void setDay(String d){
		this.day=d;
	}
	
	public String getYear() {
		return year;
	}

	public void setYear(String y) {
		this.year=y;
	}
	public String getMonth() {
		return month;
	}

	public void setMonth(String m) {
		this.month = m;
	}
	
public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getReceipt() {
		return receipt;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

}
