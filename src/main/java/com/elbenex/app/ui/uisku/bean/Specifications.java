/*
 * Represents a named value that can also hold a list of further Specifications, so a tree of name
 * and value pairs can be built and passed as a Java Serializable object.
 */
package com.elbenex.app.ui.uisku.bean;

import java.io.Serializable;
import java.util.List;

public class Specifications implements Serializable {

    String name;
    String value;
    private List<Specifications> Specifications;

    public Specifications() {
    }

    public Specifications(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return "Specifications{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", Specifications=" + Specifications +
                '}';
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Unlike getName and getValue, returns the stored list directly, so the result is null when no
     * list was set.
     */
    public List<Specifications> getSpecifications() {
        return Specifications;
    }

    public void setSpecifications(List<Specifications> specifications) {
        Specifications = specifications;
    }
}
