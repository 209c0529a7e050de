package com.evrato.dailyexpense.model;

public class MonthlyRecord {
private String month;
	private String label;
	
	public void setLabel(String label) {
		this.label = label;
	}
	public String getMonth() {
		return month;
	}

	/**
	 * ExpenseActivity saves the value read back here as an expense's month.
	 */
	public void setMonth(String code) {
		
		this.month = code;
	}
}
