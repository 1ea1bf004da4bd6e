/*
 * Holds one material entry as text fields plus an array of image strings. It is Serializable so it
 * can be passed whole between components. Each setter returns the same object, which lets a caller
 * fill an instance in one chained expression.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

/**
 * 素材库 素材列表实体类
 */

public class SourceMaterial implements Serializable {

    /**
     * Fields start null and getters return them unchanged, so an entry that was never set reads as
     * null, not "".
     */
    private String Title;
    /**
     * setImages stores the given array itself, not a copy. Later changes to that array show up
     * through getImages, and changes made through the returned array show up in the caller's copy.
     */
    private String[] Images;
    private String Video;
    /**
     * ClickedCount, CollectionCount and DownloadCount are text. They must be parsed before any
     * arithmetic.
     */
    private String ClickedCount;
    private String CollectionCount;
    private String DownloadCount;
    private String CreationTime;
    private String State;
    private String AuditedDate;

    public String getTitle() {
        return Title;
    }

    /**
     * Returning this allows chains such as new
     * SourceMaterial().setTitle(t).setState(s).setAuditedDate(d). The other setters follow the
     * same pattern.
     */
    public SourceMaterial setTitle(String title) {
        Title = title;
        return this;
    }

    public String[] getImages() {
        return Images;
    }

    public SourceMaterial setImages(String[] images) {
        Images = images;
        return this;
    }

    public String getVideo() {
        return Video;
    }

    public SourceMaterial setVideo(String video) {
        Video = video;
        return this;
    }

    public String getClickedCount() {
        return ClickedCount;
    }

    public SourceMaterial setClickedCount(String clickedCount) {
        ClickedCount = clickedCount;
        return this;
    }

    public String getCollectionCount() {
        return CollectionCount;
    }

    public SourceMaterial setCollectionCount(String collectionCount) {
        CollectionCount = collectionCount;
        return this;
    }

    public String getDownloadCount() {
        return DownloadCount;
    }

    public SourceMaterial setDownloadCount(String downloadCount) {
        DownloadCount = downloadCount;
        return this;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public SourceMaterial setCreationTime(String creationTime) {
        CreationTime = creationTime;
        return this;
    }

    public String getState() {
        return State;
    }

    public SourceMaterial setState(String state) {
        State = state;
        return this;
    }

    public String getAuditedDate() {
        return AuditedDate;
    }

    public SourceMaterial setAuditedDate(String auditedDate) {
        AuditedDate = auditedDate;
        return this;
    }
}
