/*
 * Plays one recorded media item in a SuperPlayerView, taking the item from the intent that started
 * the screen. onCreate reads the item, keeps the screen on, starts playback from its media URL and
 * registers for player callbacks. The lifecycle methods then resume, pause, release and reset the
 * player based on its reported state and mode. Mode 3 is kept running on pause and is not reset on
 * destroy.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.TxLiveResponseList;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class VideoLiveResponseActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {

    SuperPlayerView superVodPlayerView;
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout superplayerRlTitle;
    private TxLiveResponseList mTxLiveResponseList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_live_response);
        ButterKnife.bind(this);

        // The item must arrive as a Serializable extra under this key, as the list screen sends
        // it. Without it, the URL lookup below throws a NullPointerException.
        mTxLiveResponseList = (TxLiveResponseList) getIntent().getSerializableExtra("TxLiveResponseList");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }

        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.url = mTxLiveResponseList.getBasicInfo().getMediaUrl();
        superVodPlayerView.playWithModel(superPlayerModel);
        superVodPlayerView.setPlayerViewCallback(this);

        // This button resets the player before finishing. The system back key goes through
        // onBackPressed, which only finishes and leaves cleanup to onPause and onDestroy.
        ivBack.setOnClickListener(v -> {
            superVodPlayerView.resetPlayer();
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player reporting state 1 is resumed, and if it is then in mode 3 it is switched
        // to mode 1.
        if (superVodPlayerView.getPlayState() == 1) {
            Log.i("TAG", "onResume state :" + superVodPlayerView.getPlayState());
            superVodPlayerView.onResume();
            if (superVodPlayerView.getPlayMode() == 3) {
                superVodPlayerView.requestPlayMode(1);
            }
        }
        // In mode 2 the system bars are hidden again on every resume. API 19 and later use the
        // sticky immersive flags, and earlier versions use the older call.
        if (superVodPlayerView.getPlayMode() == 2) {

            View decorView = getWindow().getDecorView();
            if (decorView == null) return;
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("TAG", "onPause state :" + superVodPlayerView.getPlayState());
        //退出可以画中画模式不进行暂停
        if (superVodPlayerView.getPlayMode() == 3) {
        } else {
            superVodPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The mode is checked after release, and a player in mode 3 is released but not reset.
        superVodPlayerView.release();
        if (superVodPlayerView.getPlayMode() != 3) {
            superVodPlayerView.resetPlayer();
        }
    }

    @Override
    public void onStartFullScreenPlay() {
        // Going full screen hides the activity's own title bar and the system bars, and
        // onStopFullScreenPlay restores both.
        superplayerRlTitle.setVisibility(View.GONE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void onStopFullScreenPlay() {
        superplayerRlTitle.setVisibility(View.VISIBLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {
        finish();
    }

    @Override
    public void onStartFloatWindowPlay() {

    }


}
