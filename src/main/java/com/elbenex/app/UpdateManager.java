/*
 * Handles app updates: it shows version dialogs, downloads a new package and starts the system
 * installer. checkUpdate asks the user to confirm. Confirming runs download(), which writes the
 * file on a background thread and then calls install(). Declining, a background-mode download or a
 * failed dialog download calls goOn(). goOn() lets the startup screen continue, but only after
 * toContext has recorded that screen and the "isStartup" source.
 */
package com.elbenex.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.elbenex.app.bean.Version;
import com.elbenex.app.ui.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 版本更新: 提示新版本, 下载安装包并安装
 */
public class UpdateManager {
    /**
     * FileProvider.getUriForFile fails unless a provider with this exact authority is declared for
     * the app.
     */
    private static final String FILE_PROVIDER = "com.elbenex.app.fileProvider";

    /** DIALOG: 下载时显示进度对话框; NONE: 后台下载, 不显示进度 */
    public enum DialogType {
        NONE, DIALOG
    }

    private final Context context;
    /** 取消或下载失败后继续的页面及来源(如启动页 "isStartup") */
    private Activity fromActivity;
    private String from;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * Call this before checkUpdate if the startup flow should resume. Without it, fromActivity and
     * from stay null and goOn does nothing.
     */
    public void toContext(Activity activity, String from) {
        this.fromActivity = activity;
        this.from = from;
    }

    /**
     * Returns null when the package manager cannot find this app's own package. Callers treat that
     * as version 0 or as an empty name.
     */
    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public int getCurrentVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** 当前版本信息 */
    public void showVersionInfo(DialogType type) {
        PackageInfo info = packageInfo();
        // For example, with version name 2.1 the message reads "当前已是最新版本: 2.1". With no name, only
        // the prefix is shown.
        String msg = "当前已是最新版本" + (info == null || info.versionName == null ? "" : ": " + info.versionName);
        if (type == DialogType.DIALOG) {
            new AlertDialog.Builder(context).setTitle("版本信息").setMessage(msg)
                    .setPositiveButton("确定", null).show();
        } else {
            MyToast.getInstance().onTips(context, msg);
        }
    }

    /** 提示有新版本, 确认后下载 */
    public void checkUpdate(final Version version, final DialogType type) {
        String name = version.getVersionName() == null ? "" : version.getVersionName();
        String desc = version.getDescription() == null ? "" : version.getDescription();
        // The dialog is not cancelable, so the user must pick one of the two buttons, and one of
        // the two paths always runs.
        new AlertDialog.Builder(context).setTitle("发现新版本 " + name).setMessage(desc)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(version.getDownloadUrl(), type);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goOn();
                    }
                }).show();
    }

    /** 不更新时, 启动页继续进入首页 */
    private void goOn() {
        // Only a StartupActivity that registered as "isStartup" moves on to the main screen. Any
        // other caller is left as it is.
        if ("isStartup".equals(from) && fromActivity instanceof StartupActivity) {
            ((StartupActivity) fromActivity).gotoMainActivity();
        }
    }

    private void download(final String url, final DialogType type) {
        final ProgressDialog progress;
        // With DIALOG the user waits on a progress dialog. With NONE the startup flow continues at
        // once through goOn while the download runs.
        if (type == DialogType.DIALOG) {
            progress = new ProgressDialog(context);
            progress.setTitle("正在下载");
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setCancelable(false);
            progress.show();
        } else {
            progress = null;
            MyToast.getInstance().onTips(context, "正在后台下载新版本");
            goOn();
        }
        // Runs on AsyncTask's default serial executor. Progress and the result are delivered on
        // the main thread.
        new AsyncTask<Void, Integer, File>() {
            @Override
            protected File doInBackground(Void... params) {
                // The app's own external downloads folder. getExternalFilesDir returns null when
                // external storage is unavailable, and that is treated as a failure.
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (url == null || dir == null) {
                    return null;
                }
                // A fixed file name, so each download overwrites the previous package.
                File apk = new File(dir, "update.apk");
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return null;
                    }
                    // getContentLength returns -1 when the server sends no length. In that case no
                    // progress is published and the bar stays at 0.
                    int total = conn.getContentLength();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // done is a long, so done * 100 cannot overflow for large files.
                                // For example, 4,194,304 of 8,388,608 bytes gives 50.
                                publishProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    return apk;
                } catch (IOException e) {
                    return null;
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                if (progress != null) {
                    progress.setProgress(values[0]);
                }
            }

            @Override
            protected void onPostExecute(File apk) {
                if (progress != null) {
                    progress.dismiss();
                }
                if (apk == null) {
                    MyToast.getInstance().onTips(context, "下载失败");
                    // In NONE mode goOn already ran when the download started, so it is called
                    // here only in DIALOG mode, to avoid advancing twice.
                    if (type == DialogType.DIALOG) {
                        goOn();
                    }
                    return;
                }
                install(apk);
            }
        }.execute();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Exposes the file as a content Uri through the FileProvider, since the installer runs in
        // another process.
        intent.setDataAndType(FileProvider.getUriForFile(context, FILE_PROVIDER, apk),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content Uri. NEW_TASK is required because
        // context may not be an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
