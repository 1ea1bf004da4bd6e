/*
 * Binds the fourteen view fields of the transfer detail activity and clears them on unbind. The
 * toolbar parts, labels and value views are all required lookups, so the layout must contain every
 * id. Two fields take ids whose names differ from theirs: ExchangeTypeName uses
 * WalletExchangeTypeName, and ExchangeDate uses CreationTime. Each description string names the
 * field being filled rather than the id.
 */
package com.elbenex.app;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WalletExchangeListContentActivity$$ViewBinder<T extends WalletExchangeListContentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is cast to the type of the field it fills, so for example the toolbar id must be a
   * Toolbar and left_back must be an ImageView.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.WalletExchangeCode, "field 'WalletExchangeCode'");
    target.WalletExchangeCode = finder.castView(view, R.id.WalletExchangeCode, "field 'WalletExchangeCode'");
    view = finder.findRequiredView(source, R.id.FromMemberCode, "field 'FromMemberCode'");
    target.FromMemberCode = finder.castView(view, R.id.FromMemberCode, "field 'FromMemberCode'");
    // tvFromMemberName and FromMemberName are separate ids and both must exist. The same holds for
    // the tvToMemberName and ToMemberName pair.
    view = finder.findRequiredView(source, R.id.tvFromMemberName, "field 'tvFromMemberName'");
    target.tvFromMemberName = finder.castView(view, R.id.tvFromMemberName, "field 'tvFromMemberName'");
    view = finder.findRequiredView(source, R.id.FromMemberName, "field 'FromMemberName'");
    target.FromMemberName = finder.castView(view, R.id.FromMemberName, "field 'FromMemberName'");
    view = finder.findRequiredView(source, R.id.ToMemberCode, "field 'ToMemberCode'");
    target.ToMemberCode = finder.castView(view, R.id.ToMemberCode, "field 'ToMemberCode'");
    view = finder.findRequiredView(source, R.id.tvToMemberName, "field 'tvToMemberName'");
    target.tvToMemberName = finder.castView(view, R.id.tvToMemberName, "field 'tvToMemberName'");
    view = finder.findRequiredView(source, R.id.ToMemberName, "field 'ToMemberName'");
    target.ToMemberName = finder.castView(view, R.id.ToMemberName, "field 'ToMemberName'");
    // The id name and the field name differ here, so renaming either one means changing this pair
    // of lines.
    view = finder.findRequiredView(source, R.id.WalletExchangeTypeName, "field 'ExchangeTypeName'");
    target.ExchangeTypeName = finder.castView(view, R.id.WalletExchangeTypeName, "field 'ExchangeTypeName'");
    view = finder.findRequiredView(source, R.id.Amount, "field 'Amount'");
    target.Amount = finder.castView(view, R.id.Amount, "field 'Amount'");
    // The CreationTime id fills the ExchangeDate field.
    view = finder.findRequiredView(source, R.id.CreationTime, "field 'ExchangeDate'");
    target.ExchangeDate = finder.castView(view, R.id.CreationTime, "field 'ExchangeDate'");
    view = finder.findRequiredView(source, R.id.Remark, "field 'Remark'");
    target.Remark = finder.castView(view, R.id.Remark, "field 'Remark'");
  }

  /**
   * Clears all fourteen fields in the order bind set them.
   */
  @Override public void unbind(T target) {
    target.leftBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.WalletExchangeCode = null;
    target.FromMemberCode = null;
    target.tvFromMemberName = null;
    target.FromMemberName = null;
    target.ToMemberCode = null;
    target.tvToMemberName = null;
    target.ToMemberName = null;
    target.ExchangeTypeName = null;
    target.Amount = null;
    target.ExchangeDate = null;
    target.Remark = null;
  }
}
