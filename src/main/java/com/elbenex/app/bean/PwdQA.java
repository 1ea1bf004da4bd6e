/*
 * Plain mutable holder of ten string values: three named Q1 to Q3, and the rest, such as
 * DictionaryId, Text, Value and PositionIndex, set one by one. Every field starts as an empty
 * string, so a getter returns "" rather than null until its setter runs. Setters store whatever
 * they are given, null included, with no checks.
 */
package com.elbenex.app.bean;

public class PwdQA {
	private String DictionaryId = "";

	private String Text = "";
	private String Value = "";
	private String Category = "";
	private String Description = "";
	private String CategoryName = "";
	private String PositionIndex = "";
	
	/**
	 * Q1, Q2 and Q3 are stored separately, and nothing here ties them to each other or to the
	 * other fields.
	 */
	private String Q1 = "";
	private String Q2 = "";
	private String Q3 = "";
	
	

	public String getQ1() {
		return Q1;
	}

	public void setQ1(String q1) {
		Q1 = q1;
	}

	public String getQ2() {
		return Q2;
	}

	public void setQ2(String q2) {
		Q2 = q2;
	}

	public String getQ3() {
		return Q3;
	}

	public void setQ3(String q3) {
		Q3 = q3;
	}

	public String getDictionaryId() {
		return DictionaryId;
	}

	public void setDictionaryId(String dictionaryId) {
		DictionaryId = dictionaryId;
	}

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getCategory() {
		return Category;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getCategoryName() {
		return CategoryName;
	}

	public void setCategoryName(String categoryName) {
		CategoryName = categoryName;
	}

	public String getPositionIndex() {
		return PositionIndex;
	}

	public void setPositionIndex(String positionIndex) {
		PositionIndex = positionIndex;
	}

}
