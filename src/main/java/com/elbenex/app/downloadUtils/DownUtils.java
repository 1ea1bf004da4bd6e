/*
 * Loads either JSON or a bitmap through JsonLoad on a new background thread, then hands the result
 * to the caller's callback through a shared static Handler. The Handler is built with its
 * no-argument constructor, so callbacks run on the looper of the thread that first loads this
 * class. The callback runs only when the load produced a non-null object.
 */
package com.elbenex.app.downloadUtils;

import android.os.Handler;

public class DownUtils {
    public static final int TYPE_JSON = 0;//json文件
    public static final int TYPE_IMAGE = 1;//img文件
    private static Handler handler = new Handler() {

    };

    public interface OnLoadComplete {
        void loadComplete(String url, Object object);
    }

    /**
     * Any type other than TYPE_JSON or TYPE_IMAGE leaves the result null, so onload is never
     * called. The callback receives the original path as its url argument.
     */
    public static void load(int type, final String path, OnLoadComplete onload) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object object = null;
                switch (type) {
                    case TYPE_JSON:
                        object = JsonLoad.getJson(path);
                        break;
                    case TYPE_IMAGE:
                        object = JsonLoad.getBitmap(path);
                        break;
                    default:
                        break;
                }
                final Object result = object;
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Failed or empty loads are dropped silently, with no callback at all.
                        if (result != null) {
                            onload.loadComplete(path, result);

                        }
                    }
                });


            }
        }).start();


    }

}
