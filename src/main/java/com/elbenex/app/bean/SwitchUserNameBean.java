/*
 * Persists through LitePal an avatar address, user name and stored password for each account. The
 * fields have only getters, so an entry is built whole by the three-argument constructor before it
 * is saved.
 */
package com.elbenex.app.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 本机登录过的账号(切换账号用)
 */
public class SwitchUserNameBean extends LitePalSupport {
    String headImgUrl;
    @Column(unique = true)//同一账号只存一次
    String userName;
    String pwd;

    /** LitePal读取时用 */
    public SwitchUserNameBean() {
    }

    public SwitchUserNameBean(String headImgUrl, String userName, String pwd) {
        this.headImgUrl = headImgUrl;
        this.userName = userName;
        this.pwd = pwd;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPwd() {
        return pwd;
    }
}
