/*
 * Holds a title and a status for a list item. Both getters return "" in place of null.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class TianTianTuanBean implements Serializable{

    String Title = "";
    String Status = "";

    public static final String sTianTianTuanBean = "TIANTIANTUANBEAN";

    /**
     * This is the only constructor, so both values must be supplied. Null is accepted because the
     * getters turn it into "".
     */
    public TianTianTuanBean(String title, String status) {
        Title = title;
        Status = status;
    }

    public String getTitle() {

        return Title == null ? "" : Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
