// Stand-in for the Tencent MLVB live-room demo module (com.tencent.liteav.demo.lvb.liveroom): roomutil.misc.HintDialog, a titled notice with one button
package com.tencent.liteav.demo.lvb.liveroom.roomutil.misc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class HintDialog {

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private String buttonText;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTittle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(buttonText, (d, which) -> d.dismiss())
                    .create();
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
            return dialog;
        }
    }
}
