// Stand-in for the Tencent super-player demo module (com.tencent.liteav.demo.play): SuperPlayerView; video playback is not available here, so it shows nothing and never plays
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SuperPlayerView extends FrameLayout {

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private static final int PLAYSTATE_PAUSE = 2;
    private static final int PLAYMODE_WINDOW = 1;

    private int playMode = PLAYMODE_WINDOW;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * The model is ignored in this stub, while the real view starts playing its URL.
     */
    public void playWithModel(SuperPlayerModel model) {
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
    }

    /** Nothing ever plays, so the state is always paused. */
    public int getPlayState() {
        return PLAYSTATE_PAUSE;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public void resetPlayer() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
    }
}
