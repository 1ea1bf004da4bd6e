/*
 * Holds only a member code, read through its getter.
 */
package com.elbenex.app.bean;

/**
 * 用户
 */
public class User {
    String MemberCode;

    public String getMemberCode() {
        return MemberCode;
    }
}
