/*
 * Connects an ApplyCashActivity instance to its layout. bind looks up each view by resource id,
 * casts it to the field's type and stores it on the target. It also attaches click handlers that
 * forward to the target's selectbankCard, toWalletType and doOK methods. unbind clears the stored
 * view fields afterwards so the activity no longer holds the views.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.elbenex.app.R;

public class ApplyCashActivity$$ViewBinder<T extends com.elbenex.app.newhjswapp.activitynew.ApplyCashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if the id is absent, so every id here must
   * exist in the inflated layout. The same view local is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.BankCard, "field 'BankCard' and method 'selectbankCard'");
    target.BankCard = finder.castView(view, R.id.BankCard, "field 'BankCard'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectbankCard();
      }
    });
    // The wallet type row is wired the same way: it is stored in its field and forwards clicks to
    // toWalletType.
    view = finder.findRequiredView(source, R.id.walletType, "field 'walletType' and method 'toWalletType'");
    target.walletType = finder.castView(view, R.id.walletType, "field 'walletType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWalletType();
      }
    });
    // The remaining views are display or input fields only and get no listener.
    view = finder.findRequiredView(source, R.id.StaticTradeBonus, "field 'StaticTradeBonus'");
    target.StaticTradeBonus = finder.castView(view, R.id.StaticTradeBonus, "field 'StaticTradeBonus'");
    view = finder.findRequiredView(source, R.id.DynamicTradeBonus, "field 'DynamicTradeBonus'");
    target.DynamicTradeBonus = finder.castView(view, R.id.DynamicTradeBonus, "field 'DynamicTradeBonus'");
    view = finder.findRequiredView(source, R.id.StockTradeBonus, "field 'StockTradeBonus'");
    target.StockTradeBonus = finder.castView(view, R.id.StockTradeBonus, "field 'StockTradeBonus'");
    view = finder.findRequiredView(source, R.id.ApplyCashFeeRate, "field 'ApplyCashFeeRate'");
    target.ApplyCashFeeRate = finder.castView(view, R.id.ApplyCashFeeRate, "field 'ApplyCashFeeRate'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.etCollectionAccount, "field 'etCollectionAccount'");
    target.etCollectionAccount = finder.castView(view, R.id.etCollectionAccount, "field 'etCollectionAccount'");
    view = finder.findRequiredView(source, R.id.applytext, "field 'applytext'");
    target.applytext = finder.castView(view, R.id.applytext, "field 'applytext'");
    view = finder.findRequiredView(source, R.id.MemberCode, "field 'MemberCode'");
    target.MemberCode = finder.castView(view, R.id.MemberCode, "field 'MemberCode'");
    view = finder.findRequiredView(source, R.id.PersonalBonusBalance, "field 'PersonalBonusBalance'");
    target.PersonalBonusBalance = finder.castView(view, R.id.PersonalBonusBalance, "field 'PersonalBonusBalance'");
    // The OK button is looked up only to attach the doOK handler; no field keeps it, which is why
    // unbind has no line for it.
    view = finder.findRequiredView(source, R.id.button_ok, "method 'doOK'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doOK();
      }
    });
  }

  /**
   * Nulls each of the twelve fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.BankCard = null;
    target.walletType = null;
    target.StaticTradeBonus = null;
    target.DynamicTradeBonus = null;
    target.StockTradeBonus = null;
    target.ApplyCashFeeRate = null;
    target.amount = null;
    target.remark = null;
    target.etCollectionAccount = null;
    target.applytext = null;
    target.MemberCode = null;
    target.PersonalBonusBalance = null;
  }
}
