/*
 * Connects MyGiftActivity to its layout. bind finds each of the eight required views by id in
 * source, casts it to the type of the matching field and assigns it. unbind clears the same eight
 * fields to null. The toolbar parts are bound first, then the four lists that the activity fills.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class MyGiftActivity$$ViewBinder<T extends MyGiftActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when that id is missing
   * from the layout, so bind either sets every field or stops at the first missing view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.right_more, "field 'rightMore'");
    target.rightMore = finder.castView(view, R.id.right_more, "field 'rightMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rvTuoKeBao, "field 'rvTuoKeBao'");
    target.rvTuoKeBao = finder.castView(view, R.id.rvTuoKeBao, "field 'rvTuoKeBao'");
    view = finder.findRequiredView(source, R.id.rvCoupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rvCoupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.rvMemberDayGiftPack, "field 'rvMemberDayGiftPack'");
    target.rvMemberDayGiftPack = finder.castView(view, R.id.rvMemberDayGiftPack, "field 'rvMemberDayGiftPack'");
    view = finder.findRequiredView(source, R.id.rvMemberDay, "field 'rvMemberDay'");
    target.rvMemberDay = finder.castView(view, R.id.rvMemberDay, "field 'rvMemberDay'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity holds no view references after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.rightMore = null;
    target.toolbar = null;
    target.rvTuoKeBao = null;
    target.rvCoupon = null;
    target.rvMemberDayGiftPack = null;
    target.rvMemberDay = null;
  }
}
