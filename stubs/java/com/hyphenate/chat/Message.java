// Stand-in for the Easemob help-desk SDK (com.hyphenate): chat.Message
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class Message {

    public enum Type { TXT }

    public enum Status { CREATE, SUCCESS }

    /**
     * These fields are only stored here; unlike the SDK's Message, nothing reads them back.
     */
    private final Type type;
    private final List<MessageBody> bodies = new ArrayList<>();
    private String from;
    private String msgId;
    private long msgTime;
    private Status status = Status.CREATE;

    private Message(Type type) {
        this.type = type;
    }

    public static Message createReceiveMessage(Type type) {
        return new Message(type);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void addBody(MessageBody body) {
        bodies.add(body);
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
