/*
 * Wraps one name string. getName returns "" wherever null was stored.
 */
package com.elbenex.app.newhjswapp.beannew;

/**
 * 顶部标题名称
 */

public class TopTitelName {

    String Name = "";

    public TopTitelName(String name) {
        Name = name;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public void setName(String name) {
        Name = name;
    }

}
