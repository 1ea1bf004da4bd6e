/*
 * Holds one announcement: id, subject, body and creation time, all stored as strings and exposed
 * through getters only.
 */
package com.elbenex.app.bean;

import java.io.Serializable;

/**
 * 公告
 */
public class Bulletin implements Serializable {
    String BulletinId;
    String Subject;
    String Content;
    String CreationTime;

    public String getBulletinId() {
        return BulletinId;
    }

    public String getSubject() {
        return Subject;
    }

    public String getContent() {
        return Content;
    }

    public String getCreationTime() {
        return CreationTime;
    }
}
