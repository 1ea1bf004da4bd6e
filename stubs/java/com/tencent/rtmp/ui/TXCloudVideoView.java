// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp.ui): TXCloudVideoView, the video surface; live video is not available here, so it stays empty
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The SDK's debug overlay; there is no stream here to report on. */
    public void showLog(boolean show) {
    }
}
