/*
 * Memory cache of Result objects keyed by string. It is backed by one static LruCache that every
 * instance shares and that is created lazily on first use, and each public method calls
 * ensureCache first.
 */
package com.elbenex.app.helper;

import android.support.v4.util.LruCache;

import com.elbenex.app.bean.Result;

/**
 * 缓存helper
 */

public class LruResultCacheHelper {
    private static LruCache<String, Result> mResultCache;

    public void ensureCache() {
        if (mResultCache == null) {
            // The budget is a tenth of the maximum heap, so a 256 MB heap gives 26,843,545.
            // Entries are weighed by the length of their toString, and the least recently used
            // ones are evicted when the total exceeds the budget.
            final int maxMemory = (int) Runtime.getRuntime().maxMemory();
            final int cacheSize = maxMemory / 10;
            mResultCache = new LruCache<String, Result>(cacheSize) {
                @Override
                protected int sizeOf(String key, Result value) {
                    return value.toString().length();
                }
            };
        }
    }

    public void addResultToCache(String key, Result value) {
        ensureCache();
        if (mResultCache == null) {
            return;
        }
        // Null values are skipped because LruCache rejects them.
        if (value != null) {
            mResultCache.put(key, value);
        }
    }

    public Result getResultFromCache(String key) {
        ensureCache();
        if (mResultCache == null) {
            return null;
        }
        return mResultCache.get(key);
    }

    public void removeResultFromCache(String key) {
        ensureCache();
        if (mResultCache == null) {
            return;
        }
        // Looks the key up first so that remove runs only for a key that is currently present.
        Result result = getResultFromCache(key);
        if (result == null) {
            return;
        }
        mResultCache.remove(key);
    }
}
