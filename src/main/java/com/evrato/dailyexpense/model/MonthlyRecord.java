/*
 * Pairs a month value with an id; ExpenseActivity stores getMonth() of the record returned by
 * MonthDatabase as the expense's month.
 */
package com.evrato.dailyexpense.model;

public class MonthlyRecord {
private String month;
	private String id;
	
	public void setId(String id) {
		this.id = id;
	}
	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		
		this.month = month;
	}
}
