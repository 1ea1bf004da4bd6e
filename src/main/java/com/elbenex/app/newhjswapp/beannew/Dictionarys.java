/*
 * Holds one dictionary entry as six String fields, such as its text, value and category, created
 * either empty or with all six at once, plus getters, setters and a toString listing every field.
 * Fields start as "", but the constructor and setters accept null.
 */
package com.elbenex.app.newhjswapp.beannew;

public class Dictionarys  {

    String DictionaryId= "";
    String Text= "";
    String Value= "";
    String Category= "";
    String PositionIndex= "";
    String CategoryName= "";

    public Dictionarys() {
    }

    /**
     * Parameters map to fields in declaration order; since all are Strings, a swapped argument
     * compiles silently.
     */
    public Dictionarys(String dictionaryId, String text, String value, String category, String positionIndex, String categoryName) {
        DictionaryId = dictionaryId;
        Text = text;
        Value = value;
        Category = category;
        PositionIndex = positionIndex;
        CategoryName = categoryName;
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

    /**
     * PositionIndex is text, so sorting by it as a string puts "10" before "9"; parse it before
     * sorting numerically.
     */
    public String getPositionIndex() {
        return PositionIndex;
    }

    public void setPositionIndex(String positionIndex) {
        PositionIndex = positionIndex;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    @Override
    public String toString() {
        // Output has the form Dictionarys{DictionaryId='…', Text='…', …}, and a null field is
        // shown as 'null'.
        return "Dictionarys{" +
                "DictionaryId='" + DictionaryId + '\'' +
                ", Text='" + Text + '\'' +
                ", Value='" + Value + '\'' +
                ", Category='" + Category + '\'' +
                ", PositionIndex='" + PositionIndex + '\'' +
                ", CategoryName='" + CategoryName + '\'' +
                '}';
    }
}
