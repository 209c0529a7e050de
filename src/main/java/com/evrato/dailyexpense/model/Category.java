package com.evrato.dailyexpense.model;

public class Category {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	/**
	 * Despite the parameter name, this sets the id.
	 */
	public void setId(String title) {
		this.id = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	
}
