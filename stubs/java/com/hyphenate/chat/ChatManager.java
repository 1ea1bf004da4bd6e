// Stand-in for the Easemob help-desk SDK (com.hyphenate): chat.ChatManager; no chat server here, so nothing arrives and lookups fail
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.List;

public class ChatManager {

    public interface MessageListener {
        void onMessage(List<Message> msgs);

        void onCmdMessage(List<Message> msgs);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    ChatManager() {
    }

    /** No messages ever arrive here. */
    public void addMessageListener(MessageListener listener) {
    }

    public void removeMessageListener(MessageListener listener) {
    }

    public void getEnterpriseWelcome(ValueCallBack<String> callBack) {
        // Fails at once on the caller's thread.
        callBack.onError(ChatClient.ERROR_NOT_AVAILABLE, ChatClient.NOT_AVAILABLE);
    }

    public void getCurrentSessionId(String toUser, ValueCallBack<String> callBack) {
        callBack.onError(ChatClient.ERROR_NOT_AVAILABLE, ChatClient.NOT_AVAILABLE);
    }

    /** There is no chat screen here to show a local history, so nothing is kept. */
    public void saveMessage(Message message) {
    }
}
