/*
 * A name/value pair that can also hold a nested list of further Specifications, so entries can
 * form a tree. getName and getValue return "" for null, while getSpecifications returns the list
 * as stored, which may be null. The class is Serializable, and toString prints the nested list as
 * well.
 */
package com.elbenex.app.newhjswapp.beannew.skubean;

import java.io.Serializable;
import java.util.List;

public class Specifications implements Serializable {

    String name;
    String value;
    /**
     * This field has the same name as the class; inside expressions in this class,
     * "Specifications" refers to the field, not the type.
     */
    private List<Specifications> Specifications;

    public Specifications() {
    }

    public Specifications(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        // Nested entries print through their own toString, so a deep tree produces a
        // correspondingly long string.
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

    public List<Specifications> getSpecifications() {
        return Specifications;
    }

    public void setSpecifications(List<Specifications> Specifications) {
        this.Specifications = Specifications;
    }

}
