package com.evrato.dailyexpense.model;

public class ReportSummary {
/**
 * The description, date and time are plain strings; no format is enforced here.
 */
private String description;
private String date;
private String amPm;
/**
 * Minute and month are ints here, as are day, hour and year, while Expense and Income hold their
 * dates as strings.
 */
private int minute,month;
private String title,remarks,time,id;
private int day,hour,year;
public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}
	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}
public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getAmPm() {
		return amPm;
	}

	public void setAmPm(String amPm) {
		this.amPm = amPm;
	}
public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}
	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}
}
