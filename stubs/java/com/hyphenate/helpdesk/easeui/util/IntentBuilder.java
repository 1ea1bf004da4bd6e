// Stand-in for the Easemob help-desk UI kit (com.hyphenate): helpdesk.easeui.util.IntentBuilder, the intent for its chat screen
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {

    private final Context context;
    private String serviceIMNumber;
    private String titleName;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        // Ignored here; the SDK hands it on to the chat screen.
        return this;
    }

    /** The help-desk chat screen is not part of this build: the intent names it by action only. */
    public Intent build() {
        Intent intent = new Intent("com.hyphenate.helpdesk.CHAT");
        intent.setPackage(context.getPackageName());
        intent.putExtra("im_number", serviceIMNumber);
        intent.putExtra("title", titleName);
        return intent;
    }
}
