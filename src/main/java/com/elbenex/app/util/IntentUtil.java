package com.elbenex.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.elbenex.app.WebViewActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.helper.ActivityHelper;
import com.elbenex.app.newhjswapp.activitynew.WebViewNewActivity;

/**
 * 页面跳转(同ActivityHelper), 协议页及选图
 */
public class IntentUtil extends ActivityHelper {
    private static final IntentUtil instance = new IntentUtil();

    public static IntentUtil getInstance() {
        return instance;
    }

    public static void goActivity(Context context, Class<?> clazz) {
        gotoActivity(context, clazz, null);
    }

    /** finish为true时关闭当前页面 */
    public static void goActivity(Context context, Class<?> clazz, Bundle bundle, boolean finish) {
        gotoActivity(context, clazz, bundle);
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** 协议页, path如 "/ShowMemberTerms.aspx" */
    public static void goTermActivity(Context context, String path) {
        goTerm(context, WebViewNewActivity.class, ApiConfig.getHost() + path);
    }

    /** 旧版服务器的协议页 */
    public static void goOldTermActivity(Context context, String path) {
        goTerm(context, WebViewActivity.class, ApiConfig.getOldHost() + path);
    }

    private static void goTerm(Context context, Class<?> clazz, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("Flag", "YYSZ");
        gotoActivity(context, clazz, bundle);
    }

    /** 从相册选图, 结果在onActivityResult(requestCode) */
    public void goActionPick(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
