// Stand-in for the Easemob help-desk SDK (com.hyphenate): chat.EMTextMessageBody
package com.hyphenate.chat;

public class EMTextMessageBody extends MessageBody {

    /**
     * The SDK's getMessage() is absent here.
     */
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }
}
