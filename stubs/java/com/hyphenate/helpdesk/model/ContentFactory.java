// Stand-in for the Easemob help-desk SDK (com.hyphenate): helpdesk.model.ContentFactory
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info != null ? info : new VisitorInfo();
    }
}
