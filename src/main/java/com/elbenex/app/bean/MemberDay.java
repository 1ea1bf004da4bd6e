/*
 * Holds one date string; its setter returns this, so calls can be chained.
 */
package com.elbenex.app.bean;

public class MemberDay {

    private String memberdate;

    public String getMemberdate() {
        return memberdate;
    }

    public MemberDay setMemberdate(String memberdate) {
        this.memberdate = memberdate;
        return this;
    }

}
