/*
 * Holds one chat entry made of a numeric type, a sender name and content. Entries are compared by
 * value through equals and hashCode.
 */
package com.elbenex.app.newhjswapp.beannew;

public class TCChatEntity {
    private int type;
    private String content;

    /**
     * Returns "" in place of a null sender name. Callers can therefore concatenate or display the
     * name without a null check.
     */
    public String getSenderName() {
        return this.grpSendName == null ? "" : this.grpSendName;
    }

    public void setSenderName(String grpSendName) {
        this.grpSendName = grpSendName;
    }

    private String grpSendName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 重写equals与hashCode
    @Override
    public boolean equals(Object o) {
        // Two entries are equal when type, sender name and content all match, with null equal only
        // to null. Equality reads the field, not getSenderName, so a null name and a "" name are
        // not equal, even though both read back as "".
        if (this == o) return true;

        if (!(o instanceof TCChatEntity)) return false;

        TCChatEntity chatEntity = (TCChatEntity) o;

        if (getType() != chatEntity.getType()) return false;
        if (grpSendName != null ? !grpSendName.equals(chatEntity.grpSendName) : chatEntity.grpSendName != null)
            return false;
        return getContent() != null ? getContent().equals(chatEntity.getContent()) : chatEntity.getContent() == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so equal entries get equal hashes.
        // For example, a null name, null content and type 2 give 0, then 31·0+0 = 0, then 31·0+2 =
        // 2. The fields can be changed, so an entry should not be modified while it sits in a
        // hash-based collection.
        int result = grpSendName != null ? grpSendName.hashCode() : 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }
}
