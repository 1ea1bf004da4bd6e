/*
 * Caches JSON strings in memory in one static LRU map, so every instance sees the same entries.
 */
package com.elbenex.app.helper;

import android.support.v4.util.LruCache;

/**
 * JSON文本的内存缓存(各实例共用), 同LruResultCacheHelper
 */
public class LruJsonCacheHelper {
    private static final LruCache<String, String> mJsonCache =
            new LruCache<String, String>((int) (Runtime.getRuntime().maxMemory() / 10)) {
                @Override
                protected int sizeOf(String key, String value) {
                    return value.length();
                }
            };

    public void addJsonToMemoryCache(String key, String json) {
        // LruCache rejects null values, so null JSON is skipped.
        if (json != null) {
            mJsonCache.put(key, json);
        }
    }

    public String getJsonFromMemCache(String key) {
        return mJsonCache.get(key);
    }
}
