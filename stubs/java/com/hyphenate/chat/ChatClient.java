// Stand-in for the Easemob help-desk SDK (com.hyphenate): chat.ChatClient; no chat server here, so login answers an error
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorcode);
    }

    static final int ERROR_NOT_AVAILABLE = 2;
    static final String NOT_AVAILABLE = "help desk not available";

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public ChatManager getChat() {
        return chatManager;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public void login(String userName, String password, Callback callback) {
        if (callback != null) {
            callback.onError(ERROR_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Never connected, so the listener is never called. */
    public void addConnectionListener(ConnectionListener listener) {
    }
}
