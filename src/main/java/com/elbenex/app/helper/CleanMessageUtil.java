/*
 * Empties the app's internal and external cache directories while leaving the directories
 * themselves.
 */
package com.elbenex.app.helper;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class CleanMessageUtil {

    /** 清空内部及外部缓存目录 */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null dir or a plain file gives no listing and ends recursion; children go first so
        // each folder is empty when deleted.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            deleteContents(f);
            f.delete();
        }
    }
}
