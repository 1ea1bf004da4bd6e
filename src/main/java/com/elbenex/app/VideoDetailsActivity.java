/*
 * Plays the video at the "PicHref" extra in a VideoView with standard controls. It shows the
 * "VideoTitle" extra as the title, or "视频" when that extra is missing, and the "Tip" extra as text
 * below.
 */
package com.elbenex.app;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 视频详情：播放 extra "PicHref" 的视频，标题取 "VideoTitle"，下方显示 "Tip"
 */
public class VideoDetailsActivity extends BaseActivity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        String title = getIntent().getStringExtra("VideoTitle");
        setTitle(title == null ? "视频" : title);
        enableBackPressed();
        ((TextView) findViewById(R.id.screens_tip)).setText(getIntent().getStringExtra("Tip"));
        // Assigned before the empty-address check, so onPause can always call pause on it.
        videoView = (VideoView) findViewById(R.id.screens_video);
        String href = getIntent().getStringExtra("PicHref");
        // With no address the screen stays open without starting playback and only shows a toast.
        if (href == null || href.isEmpty()) {
            setToastTips("视频地址为空");
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(href));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground. It is not released here.
        videoView.pause();
    }
}
