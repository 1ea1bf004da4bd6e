package com.elbenex.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.elbenex.app.ui.MyToast;

/**
 * 复制文字到剪贴板
 */
public class CopyTextHelper {

    public static void onCopy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        MyToast.getInstance().onTips(context, "复制成功");
    }
}
