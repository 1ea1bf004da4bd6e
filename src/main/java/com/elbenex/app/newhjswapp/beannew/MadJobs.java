/*
 * Pairs a name with an order-type string. The only constructor takes the name first, and both
 * getters return "" instead of null.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class MadJobs implements Serializable {

    public MadJobs(String name, String orderType) {
        Name = name;
        OrderType = orderType;
    }
    String OrderType;

    String Name;

    public String getOrderType() {
        return OrderType == null ? "" : OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getName() {
        return Name == null ? "" : Name;
    }

    public void setName(String name) {
        Name = name;
    }


}
