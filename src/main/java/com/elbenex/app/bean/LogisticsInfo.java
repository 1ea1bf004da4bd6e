/*
 * One tracking step: a station description and its time, fixed in the constructor and read through
 * getters, with no setters.
 */
package com.elbenex.app.bean;

/**
 * 物流轨迹
 */
public class LogisticsInfo {
    String AcceptStation;
    String AcceptTime;

    public LogisticsInfo(String acceptStation, String acceptTime) {
        AcceptStation = acceptStation;
        AcceptTime = acceptTime;
    }

    public String getAcceptStation() {
        return AcceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }
}
