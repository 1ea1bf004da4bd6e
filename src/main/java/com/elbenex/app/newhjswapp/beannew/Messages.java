/*
 * Holds one message record as fourteen string fields, each starting as an empty string so a field
 * that is never assigned reads as "" rather than null. The no-arg constructor plus setters, or the
 * full constructor, fill it in. Both store whatever they receive, null included, so the empty
 * default only survives for fields nobody touches. It implements Serializable and so can be
 * written out whole with Java serialization. toString renders every field for logging.
 */
package com.elbenex.app.newhjswapp.beannew;

import java.io.Serializable;

public class Messages implements Serializable {

    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    String MessageId = "";
    String MessageCode = "";
    String ProfileId = "";
    String Subject = "";
    String Content = "";
    String Category = "";
    /**
     * Dates and times are kept as plain text here; nothing in this class parses or checks their
     * format.
     */
    String ReplyDate = "";
    String ReplyContent = "";
    /**
     * A reply flag kept as text rather than boolean, so any test must compare against the exact
     * string the data source supplies.
     */
    String IsReplied = "";
    String CreationTime = "";
    String MemberName = "";
    String MemberCode = "";
    String ToMemberCode = "";
    String ToMemberName = "";

    /**
     * Leaves all fourteen fields at "", ready for setters to fill one by one.
     */
    public Messages() {
    }

    /**
     * All fourteen parameters are strings, so swapping two arguments still compiles. Values are
     * assigned in declaration order and nulls are stored as given.
     */
    public Messages(String messageId, String messageCode, String profileId, String subject, String content, String category, String replyDate, String replyContent, String isReplied, String creationTime, String memberName, String memberCode, String toMemberCode, String toMemberName) {
        MessageId = messageId;
        MessageCode = messageCode;
        ProfileId = profileId;
        Subject = subject;
        Content = content;
        Category = category;
        ReplyDate = replyDate;
        ReplyContent = replyContent;
        IsReplied = isReplied;
        CreationTime = creationTime;
        MemberName = memberName;
        MemberCode = memberCode;
        ToMemberCode = toMemberCode;
        ToMemberName = toMemberName;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String messageId) {
        MessageId = messageId;
    }

    public String getMessageCode() {
        return MessageCode;
    }

    public void setMessageCode(String messageCode) {
        MessageCode = messageCode;
    }

    public String getProfileId() {
        return ProfileId;
    }

    public void setProfileId(String profileId) {
        ProfileId = profileId;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public void setReplyDate(String replyDate) {
        ReplyDate = replyDate;
    }

    public String getReplyContent() {
        return ReplyContent;
    }

    public void setReplyContent(String replyContent) {
        ReplyContent = replyContent;
    }

    public String getIsReplied() {
        return IsReplied;
    }

    public void setIsReplied(String isReplied) {
        IsReplied = isReplied;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getMemberCode() {
        return MemberCode;
    }

    public void setMemberCode(String memberCode) {
        MemberCode = memberCode;
    }

    public String getToMemberCode() {
        return ToMemberCode;
    }

    public void setToMemberCode(String toMemberCode) {
        ToMemberCode = toMemberCode;
    }

    public String getToMemberName() {
        return ToMemberName;
    }

    public void setToMemberName(String toMemberName) {
        ToMemberName = toMemberName;
    }

    /**
     * Quotes each field in single quotes in declaration order, e.g. Messages{MessageId='7',
     * MessageCode='', ...}. Content and ReplyContent are included in full, so the result grows
     * with the message text.
     */
    @Override
    public String toString() {
        return "Messages{" +
                "MessageId='" + MessageId + '\'' +
                ", MessageCode='" + MessageCode + '\'' +
                ", ProfileId='" + ProfileId + '\'' +
                ", Subject='" + Subject + '\'' +
                ", Content='" + Content + '\'' +
                ", Category='" + Category + '\'' +
                ", ReplyDate='" + ReplyDate + '\'' +
                ", ReplyContent='" + ReplyContent + '\'' +
                ", IsReplied='" + IsReplied + '\'' +
                ", CreationTime='" + CreationTime + '\'' +
                ", MemberName='" + MemberName + '\'' +
                ", MemberCode='" + MemberCode + '\'' +
                ", ToMemberCode='" + ToMemberCode + '\'' +
                ", ToMemberName='" + ToMemberName + '\'' +
                '}';
    }
}
