/*
 * Callback carrying a date-time string when its time-out is reported.
 */
package com.elbenex.app.listener;

public interface IDateTime {
    void onDateTimeOut(String dateTime);
}
