package com.evrato.dailyexpense.model;

/**
 * Same four string fields as Account; setters store values as given, null included, without
 * checks.
 */
public class Wallet {
private String type;
	private String owner;
	private String code;
	private String id;
	public String getType(){
		return type;
	}
	public void setType(String type){
		this.type=type;
		
	}
	public String getOwner(){
		return owner;
	}
	public void setOwner(String owner){
		this.owner=owner;
		
	}
	public String getCode(){
		return code;
	}
	public void setCode(String o){
		this.code=o;
		
	}
	public String getId(){
		return id;
	}
	public void setId(String id){
		this.id=id;
		
	}
}
