/*
 * Binds the bonus history screen's tab container and ViewPager by resource id on ButterKnife.bind,
 * failing with the field name if either id is missing, and nulls both in unbind.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;

import com.elbenex.app.R;

public class HistoryBonusTabActivity$$ViewBinder<T extends HistoryBonusTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.flTab = finder.castView((View) finder.findRequiredView(source, R.id.flTab, "field 'flTab'"), R.id.flTab, "field 'flTab'");
    target.vpViewpager = finder.castView((View) finder.findRequiredView(source, R.id.vpViewpager, "field 'vpViewpager'"), R.id.vpViewpager, "field 'vpViewpager'");
  }

  @Override public void unbind(T target) {
    target.flTab = null;
    target.vpViewpager = null;
  }
}
