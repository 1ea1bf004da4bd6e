/*
 * A mutable key/value pair with a checked flag. The flag starts false, the Java default for a
 * boolean field, until setChecked is called.
 */
package com.elbenex.app.bean;

import java.io.Serializable;

/**
 * 可勾选的选项(键/值)
 */
public class CheckItem implements Serializable {
    String key;
    String value;
    boolean checked;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
