/*
 * Three callbacks for a share load: show, pass a Bitmap, hide.
 */
package com.elbenex.app.listener;

import android.graphics.Bitmap;

public interface IGetShareLoad {
    void loadingShareShows();

    void loadingBitmap(Bitmap bitmap);

    void loadingShareHides();
}
