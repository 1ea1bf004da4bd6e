package com.elbenex.app.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存目录
 */
public class CacheUtil {

    /** 外部缓存目录(不可用时为内部缓存目录), type不为null时为其下的子目录 */
    public static File getCacheDirectory(Context context, String type) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (type != null) {
            dir = new File(dir, type);
            dir.mkdirs();
        }
        return dir;
    }
}
