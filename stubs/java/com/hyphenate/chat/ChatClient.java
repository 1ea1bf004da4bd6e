// Stand-in for the Easemob help-desk SDK (com.hyphenate): chat.ChatClient; no chat server here: login accepts the accounts that the server stand-in's HuanXinWebService/CreateUser gives and is remembered until logout
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ChatClient {

    public interface ConnectionListener {
        void onConnected();

        void onDisconnected(int errorcode);
    }

    static final int ERROR_NOT_AVAILABLE = 2;
    static final String NOT_AVAILABLE = "help desk not available";
    static final int ERROR_INVALID_USER = 202;

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    /** The user of the last successful login, null after logout. */
    private volatile String loggedIn;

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
        // Kept in memory only; the SDK remembers logins across restarts.
        return loggedIn != null;
    }

    /** The help-desk accounts are those the shop's server creates: "hx" + member code, password the first 16 hex digits of SHA-256("chat" + member code). */
    public void login(String userName, String password, Callback callback) {
        boolean ok = userName != null && userName.matches("hx\\d+") && passwordOf(userName.substring(2)).equals(password);
        if (ok) loggedIn = userName;
        // Called at once on the caller's thread, not later from an SDK thread.
        if (callback == null) return;
        if (ok) callback.onSuccess();
        else callback.onError(ERROR_INVALID_USER, "invalid user name or password");
    }

    private static String passwordOf(String memberCode) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(("chat" + memberCode).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void logout(boolean unbindToken, Callback callback) {
        loggedIn = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Never connected, so the listener is never called. */
    public void addConnectionListener(ConnectionListener listener) {
    }
}
