/*
 * Holds one department PV figure with its date range and child code. All four values stay strings,
 * PV included.
 */
package com.elbenex.app.bean;

/**
 * 部门业绩
 */
public class DepartmentPV extends Base {
    String StartDate;
    String EndDate;
    String FromChildCode;
    String PV;

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getFromChildCode() {
        return FromChildCode;
    }

    public String getPV() {
        return PV;
    }
}
