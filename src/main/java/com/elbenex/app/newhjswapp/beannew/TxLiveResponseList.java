/*
 * Holds one media file entry: a file identifier plus a nested record of descriptive strings (name,
 * description, create and update times, cover and media URLs). Both the outer class and the nested
 * BasicInfoBean implement Serializable, so a whole entry, nested record included, can go through
 * Java serialization together. Every getter returns its field exactly as set, with no substitution
 * for null.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class TxLiveResponseList implements Serializable {

    private String FileId;
    /**
     * BasicInfo stays null until setBasicInfo is called, and getBasicInfo returns it unchanged, so
     * callers must check it before reading nested fields.
     */
    private BasicInfoBean BasicInfo;

    public String getFileId() {
        return FileId;
    }

    public void setFileId(String FileId) {
        this.FileId = FileId;
    }

    public BasicInfoBean getBasicInfo() {
        return BasicInfo;
    }

    public void setBasicInfo(BasicInfoBean BasicInfo) {
        this.BasicInfo = BasicInfo;
    }

    /**
     * Being static, the nested record can be created and serialized without an outer
     * TxLiveResponseList instance.
     */
    public static class BasicInfoBean implements Serializable{

        private String Name;
        private String Description;
        /**
         * Times are kept as raw strings; nothing here parses them or checks their format.
         */
        private String CreateTime;
        private String UpdateTime;
        private String CoverUrl;
        private String MediaUrl;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getCoverUrl() {
            return CoverUrl;
        }

        public void setCoverUrl(String CoverUrl) {
            this.CoverUrl = CoverUrl;
        }

        public String getMediaUrl() {
            return MediaUrl;
        }

        public void setMediaUrl(String MediaUrl) {
            this.MediaUrl = MediaUrl;
        }
    }
}
