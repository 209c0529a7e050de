package com.evrato.dailyexpense.model;

/**
 * Plain holder; title, value and code are stored as given, null included, with no checks.
 */
public class Tag {

	String value;
	String code;
	public String getTitle(){
		return title;
	}
	public void setTitle(String t){
		title=t;
	}

	String title;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
