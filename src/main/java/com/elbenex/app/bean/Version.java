/*
 * Describes an available app release: an int version code that can be compared numerically, a
 * display name, a description and a download address, all read-only.
 */
package com.elbenex.app.bean;

/**
 * 版本信息
 */
public class Version {
    int VersionCode;
    String VersionName;
    String Description;
    /** 安装包下载地址 */
    String DownloadUrl;

    public int getVersionCode() {
        return VersionCode;
    }

    public String getVersionName() {
        return VersionName;
    }

    public String getDescription() {
        return Description;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }
}
