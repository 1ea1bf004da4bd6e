/*
 * Holds one help-center entry as a name and a url; both getters return "" in place of null, and
 * the class is serializable.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class HelpCenterItem implements Serializable {

    /**
     * A static key string, so it is not serialized with instances.
     */
    public static final String sHelpCenterItem = "HelpCenterItem";

    private String itemName;
    private String url;

    public HelpCenterItem(){}

    public HelpCenterItem(String itemName, String url) {
        this.itemName = itemName;
        this.url = url;
    }

    public String getItemName() {
        return itemName == null ? "" : itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
