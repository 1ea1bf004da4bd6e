/*
 * Connects the activity's view fields to views found in the source by resource id, and later
 * clears them. bind looks up each view, casts it to the field's type and stores it on the target.
 * For ivMsg and ivAddShop it also attaches a click listener that forwards to the target's single
 * onViewClicked handler. unbind nulls the same thirteen fields, so the activity stops holding the
 * views; no field may be read before bind has run.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class VideoZhiBoActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.VideoZhiBoActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each quoted description names the field, and the method where there is one, in the error
     * raised when that id is missing from the source or the found view cannot be cast to the
     * field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null, so the layout must contain every id
        // listed here.
        target.leftBack = finder.castView((View) finder.findRequiredView(source, R.id.left_back, "field 'leftBack'"), R.id.left_back, "field 'leftBack'");
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.rightMore = finder.castView((View) finder.findRequiredView(source, R.id.right_more, "field 'rightMore'"), R.id.right_more, "field 'rightMore'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.ivImg, "field 'ivImg'"), R.id.ivImg, "field 'ivImg'");
        target.anchorIvHeadIcon = finder.castView((View) finder.findRequiredView(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'"), R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'");
        target.anchorTvBroadcastingTime = finder.castView((View) finder.findRequiredView(source, R.id.anchor_tv_broadcasting_time, "field 'anchorTvBroadcastingTime'"), R.id.anchor_tv_broadcasting_time, "field 'anchorTvBroadcastingTime'");
        target.anchorIvRecordBall = finder.castView((View) finder.findRequiredView(source, R.id.anchor_iv_record_ball, "field 'anchorIvRecordBall'"), R.id.anchor_iv_record_ball, "field 'anchorIvRecordBall'");
        target.anchorTvMemberCounts = finder.castView((View) finder.findRequiredView(source, R.id.anchor_tv_member_counts, "field 'anchorTvMemberCounts'"), R.id.anchor_tv_member_counts, "field 'anchorTvMemberCounts'");
        target.rvIncludeRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'"), R.id.rvIncludeRecyclerView, "field 'rvIncludeRecyclerView'");
        // videoView is filled from the pusher_tx_cloud_view id, not an id matching its own name;
        // createRoom looks up that same id again to start the preview.
        target.videoView = finder.castView((View) finder.findRequiredView(source, R.id.pusher_tx_cloud_view, "field 'videoView'"), R.id.pusher_tx_cloud_view, "field 'videoView'");
        // The local view is kept so the same found view both fills the field and receives the
        // listener below.
        view = (View) finder.findRequiredView(source, R.id.ivMsg, "field 'ivMsg' and method 'onViewClicked'");
        target.ivMsg = finder.castView(view, R.id.ivMsg, "field 'ivMsg'");
        // DebouncingOnClickListener drops taps that follow too quickly after one already handled,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivAddShop, "field 'ivAddShop' and method 'onViewClicked'");
        target.ivAddShop = finder.castView(view, R.id.ivAddShop, "field 'ivAddShop'");
        // Both buttons share one target method, which must branch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling every field bound above releases the views; reading a field after this gives
        // null.
        target.leftBack = null;
        target.toolbarTitle = null;
        target.rightMore = null;
        target.toolbar = null;
        target.ivImg = null;
        target.anchorIvHeadIcon = null;
        target.anchorTvBroadcastingTime = null;
        target.anchorIvRecordBall = null;
        target.anchorTvMemberCounts = null;
        target.rvIncludeRecyclerView = null;
        target.videoView = null;
        target.ivMsg = null;
        target.ivAddShop = null;
    }
}
