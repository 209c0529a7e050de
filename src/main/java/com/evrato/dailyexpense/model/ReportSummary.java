package com.evrato.dailyexpense.model;

public class ReportSummary {
/**
 * Start and end dates are plain strings; no format is enforced here.
 */
private String endDate;
private String startDate;
private String category;
/**
 * Year and month are ints here, while Expense and Income hold them as strings.
 */
private int year,month;
private String footer,title,subtitle,label;
/**
 * count, total and rank are ints; a total above 2,147,483,647 wraps to a negative value.
 */
private int count,total,rank;
public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String tag) {
		this.subtitle = tag;
	}
	public String getFooter() {
		return footer;
	}

	public void setFooter(String tag) {
		this.footer = tag;
	}
	public String getLabel() {
		return label;
	}

	public void setLabel(String tag) {
		this.label = tag;
	}
public int getYear() {
		return year;
	}

	public void setYear(int tag) {
		this.year = tag;
	}
	public int getRank() {
		return rank;
	}

	public void setRank(int tag) {
		this.rank = tag;
	}
	public int getMonth() {
		return month;
	}

	public void setMonth(int tag) {
		this.month = tag;
	}
public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String tag) {
		this.startDate = tag;
	}
	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String tag) {
		this.endDate = tag;
	}
public String getTitle() {
		return title;
	}

	public void setTitle(String tag) {
		this.title = tag;
	}
	public String getCategory() {
		return category;
	}

	public void setCategory(String tag) {
		this.category = tag;
	}
public int getCount() {
		return count;
	}

	public void setCount(int tag) {
		this.count = tag;
	}
	public int getTotal() {
		return total;
	}

	public void setTotal(int tag) {
		this.total = tag;
	}
}
