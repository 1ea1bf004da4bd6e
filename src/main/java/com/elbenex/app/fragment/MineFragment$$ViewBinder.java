/*
 * Binds MineFragment's views for ButterKnife. bind looks up seven views in the inflated source by
 * resource id and casts each into the matching fragment field. It also attaches a click listener
 * to twelve more views, and every one of them forwards to the fragment's single onItemClick
 * handler, which tells them apart by view id. unbind sets the seven fields back to null, so bind
 * must run before the fragment reads any of them.
 */
package com.elbenex.app.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class MineFragment$$ViewBinder<T extends com.elbenex.app.fragment.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent from the layout, so
   * all nineteen ids used here must exist in the inflated view. castView converts each found view
   * to the declared type of its field, such as TextView or CircleImageView for profileImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
    target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImageView'");
    target.profileImageView = finder.castView(view, R.id.profile_image, "field 'profileImageView'");
    view = finder.findRequiredView(source, R.id.MemberName, "field 'MemberName'");
    target.MemberName = finder.castView(view, R.id.MemberName, "field 'MemberName'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.FirstOrderBalance, "field 'FirstOrderBalance'");
    target.FirstOrderBalance = finder.castView(view, R.id.FirstOrderBalance, "field 'FirstOrderBalance'");
    view = finder.findRequiredView(source, R.id.LimitedBalance, "field 'LimitedBalance'");
    target.LimitedBalance = finder.castView(view, R.id.LimitedBalance, "field 'LimitedBalance'");
    view = finder.findRequiredView(source, R.id.BonusBalance, "field 'BonusBalance'");
    target.BonusBalance = finder.castView(view, R.id.BonusBalance, "field 'BonusBalance'");
    // The twelve listener blocks from here on are identical except for the id. Each passes the
    // clicked view itself, and onItemClick relies on that to switch on getId().
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onItemClick twice and open the same screen twice.
    view = finder.findRequiredView(source, R.id.OrderList, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RenewalList, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.DeliveryOrder, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.WalletBillList, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.WalletExchangeList, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MyPVSummary, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.MyCommissionList, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.BulletinList, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ChangePassword, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.VersionCheck, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.PwdSetting, "method 'onItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  /**
   * Only the seven view fields are cleared. The click listeners set in bind are not removed here.
   * MineFragment reaches this through ButterKnife.unbind in onDestroyView, and its balance
   * callback checks FirstOrderBalance for null because of this clearing.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.profileImageView = null;
    target.MemberName = null;
    target.MemberCode = null;
    target.FirstOrderBalance = null;
    target.LimitedBalance = null;
    target.BonusBalance = null;
  }
}
