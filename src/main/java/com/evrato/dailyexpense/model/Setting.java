/*
 * Key and value strings for one setting, stored as given with no checks.
 */
package com.evrato.dailyexpense.model;

public class Setting {

private String key;
	private String value;
	public String getKey(){
		return key;
	}
	public void setKey(String k){
		this.key=k;
	}
	
	
	public String getValue(){
		return value;
	}
	public void setValue(String v){
		this.value=v;
	}
}
