/*
 * Extends the JzvdStd video player to tell a listener when playback starts and when it finishes on
 * its own, so the banner around it can stop turning and resume.
 */
package com.elbenex.app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.elbenex.app.listener.IMyJzvdStdListener;

import cn.jzvd.JzvdStd;

/**
 * 商品详情轮播里的视频播放器：开始播放时通知轮播停止翻页，播放完毕时通知恢复。
 */
public class MyJzvdStd extends JzvdStd {

    private IMyJzvdStdListener listener;

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIMyJzvdStdListener(IMyJzvdStdListener listener) {
        this.listener = listener;
    }

    @Override
    public void startVideo() {
        // The listener is told only after the player's own start has run.
        super.startVideo();
        if (listener != null) {
            listener.onStopTurning();
        }
    }

    @Override
    public void onAutoCompletion() {
        // The listener hears about the end only after the player's own completion handling has
        // run.
        super.onAutoCompletion();
        if (listener != null) {
            listener.getAutoCompletion();
        }
    }
}
