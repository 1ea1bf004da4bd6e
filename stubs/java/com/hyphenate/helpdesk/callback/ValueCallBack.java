// Stand-in for the Easemob help-desk SDK (com.hyphenate): helpdesk.callback.ValueCallBack
package com.hyphenate.helpdesk.callback;

public interface ValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
