/*
 * Connects New_MineFragment to its inflated layout. bind looks up each view by resource id in
 * source, casts it to the type of the matching target field and stores it. For views whose
 * description also names method 'onclicks', it installs a click listener that hands the clicked
 * view to target.onclicks. unbind later sets every one of those fields back to null. The two
 * methods cover the same fields, and bind must run before the fragment reads any of them; the
 * fragment calls them through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.R;

/**
 * 绑定视图与点击事件
 */

public class New_MineFragment$$ViewBinder<T extends New_MineFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per inflated view hierarchy; source is the root view passed to ButterKnife.bind,
     * and finder decides how lookups are made against it. Each required lookup throws with its
     * description string if the id is absent, so a layout missing any of these ids fails here
     * rather than later through a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; each block overwrites it before using it, so the listener that
        // follows a lookup is always attached to the view just found.
        View view;
        // The same id and description appear in both calls: findRequiredView fails when the id is
        // not in the hierarchy, castView fails when the found view is not of the field's type
        // (here LinearLayout), and the description names the field in either error.
        view = (View) finder.findRequiredView(source, R.id.dialog_loading_show, "field 'viewDialogLoading'");
        target.viewDialogLoading = finder.castView(view, R.id.dialog_loading_show, "field 'viewDialogLoading'");

        view = (View) finder.findRequiredView(source, R.id.tvFirstOrderBalanceNameOne, "field 'tvFirstOrderBalanceNameOne'");
        target.tvFirstOrderBalanceNameOne = finder.castView(view, R.id.tvFirstOrderBalanceNameOne, "field 'tvFirstOrderBalanceNameOne'");

        view = (View) finder.findRequiredView(source, R.id.tvBonusBalanceName, "field 'tvBonusBalanceName'");
        target.tvBonusBalanceName = finder.castView(view, R.id.tvBonusBalanceName, "field 'tvBonusBalanceName'");

        view = (View) finder.findRequiredView(source, R.id.tvLimitedBalanceName, "field 'tvLimitedBalanceName'");
        target.tvLimitedBalanceName = finder.castView(view, R.id.tvLimitedBalanceName, "field 'tvLimitedBalanceName'");

        // A description that mentions both the field and method 'onclicks' marks a view that also
        // takes a click listener; the castView description names only the field because the cast
        // concerns only the field.
        view = (View) finder.findRequiredView(source, R.id.set, "field 'set' and method 'onclicks'");
        target.set = finder.castView(view, R.id.set, "field 'set'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and re-enabled on the main thread, so a fast double tap on this icon starts the settings
        // screen once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so the anonymous listener can capture it; the listener keeps a
                // reference to the fragment for as long as the view holds the listener.
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'onclicks'");
        target.profile_image = finder.castView(view, R.id.profile_image, "field 'profile_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        // Display-only views such as this one get no listener; their text is written by the
        // fragment after network results arrive.
        view = (View) finder.findRequiredView(source, R.id.Fionamom, "field 'Fionamom'");
        target.Fionamom = finder.castView(view, R.id.Fionamom, "field 'Fionamom'");

        view = (View) finder.findRequiredView(source, R.id.PVName, "field 'PVName'");
        target.PVName = finder.castView(view, R.id.PVName, "field 'PVName'");

        // Opens the order list without a category; the handler distinguishes it from the four
        // status rows only by its id.
        view = (View) finder.findRequiredView(source, R.id.MoreOrder, "field 'MoreOrder' and method 'onclicks'");
        target.MoreOrder = finder.castView(view, R.id.MoreOrder, "field 'MoreOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        // The four count text views for the order statuses are bound first, then their clickable
        // parent rows below.
        view = (View) finder.findRequiredView(source, R.id.tv_PendingPayment, "field 'tv_PendingPayment'");
        target.tv_PendingPayment = finder.castView(view, R.id.tv_PendingPayment, "field 'tv_PendingPayment'");

        view = (View) finder.findRequiredView(source, R.id.tv_StayHairGoods, "field 'tv_StayHairGoods'");
        target.tv_StayHairGoods = finder.castView(view, R.id.tv_StayHairGoods, "field 'tv_StayHairGoods'");

        view = (View) finder.findRequiredView(source, R.id.tv_StayCollectGoods, "field 'tv_StayCollectGoods'");
        target.tv_StayCollectGoods = finder.castView(view, R.id.tv_StayCollectGoods, "field 'tv_StayCollectGoods'");

        view = (View) finder.findRequiredView(source, R.id.tv_Completed, "field 'tv_Completed'");
        target.tv_Completed = finder.castView(view, R.id.tv_Completed, "field 'tv_Completed'");


        // The four order-status rows share onclicks; the fragment tells them apart by view id and
        // opens the order list with a different category for each.
        view = (View) finder.findRequiredView(source, R.id.layout_PendingPayment, "field 'layout_PendingPayment' and method 'onclicks'");
        target.layout_PendingPayment = finder.castView(view, R.id.layout_PendingPayment, "field 'layout_PendingPayment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_StayHairGoods, "field 'layout_StayHairGoods' and method 'onclicks'");
        target.layout_StayHairGoods = finder.castView(view, R.id.layout_StayHairGoods, "field 'layout_StayHairGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_StayCollectGoods, "field 'layout_StayCollectGoods' and method 'onclicks'");
        target.layout_StayCollectGoods = finder.castView(view, R.id.layout_StayCollectGoods, "field 'layout_StayCollectGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_Completed, "field 'layout_Completed' and method 'onclicks'");
        target.layout_Completed = finder.castView(view, R.id.layout_Completed, "field 'layout_Completed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        // These four views forward to the same handler as the order rows; onclicks identifies
        // every view solely through getId, so renaming an id in the layout also needs a matching
        // change in the handler.
        view = (View) finder.findRequiredView(source, R.id.Detailed, "field 'Detailed' and method 'onclicks'");
        target.Detailed = finder.castView(view, R.id.Detailed, "field 'Detailed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_Advance_Charge, "field 'layout_Advance_Charge' and method 'onclicks'");
        target.layout_Advance_Charge = finder.castView(view, R.id.layout_Advance_Charge, "field 'layout_Advance_Charge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.TradingFlow, "field 'TradingFlow' and method 'onclicks'");
        target.TradingFlow = finder.castView(view, R.id.TradingFlow, "field 'TradingFlow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.PV, "field 'PV' and method 'onclicks'");
        target.PV = finder.castView(view, R.id.PV, "field 'PV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        // Balance text views filled in by getMemberBalance after each balance response; note the
        // underscore names, which differ from tvFirstOrderBalance bound further down.
        view = (View) finder.findRequiredView(source, R.id.tv_FirstOrderBalance, "field 'tv_FirstOrderBalance'");
        target.tv_FirstOrderBalance = finder.castView(view, R.id.tv_FirstOrderBalance, "field 'tv_FirstOrderBalance'");

        view = (View) finder.findRequiredView(source, R.id.tv_LimitedBalance, "field 'tv_LimitedBalance'");
        target.tv_LimitedBalance = finder.castView(view, R.id.tv_LimitedBalance, "field 'tv_LimitedBalance'");

        view = (View) finder.findRequiredView(source, R.id.tv_BonusBalance, "field 'tv_BonusBalance'");
        target.tv_BonusBalance = finder.castView(view, R.id.tv_BonusBalance, "field 'tv_BonusBalance'");

        // Profile, notice, address and settings rows all forward to onclicks, which starts a
        // different activity for each.
        view = (View) finder.findRequiredView(source, R.id.layout_MyInfo, "field 'layout_MyInfo' and method 'onclicks'");
        target.layout_MyInfo = finder.castView(view, R.id.layout_MyInfo, "field 'layout_MyInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_Notice, "field 'layout_Notice' and method 'onclicks'");
        target.layout_Notice = finder.castView(view, R.id.layout_Notice, "field 'layout_Notice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_Address, "field 'layout_Address' and method 'onclicks'");
        target.layout_Address = finder.castView(view, R.id.layout_Address, "field 'layout_Address'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_set, "field 'layout_set' and method 'onclicks'");
        target.layout_set = finder.castView(view, R.id.layout_set, "field 'layout_set'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        // The fragment toggles this row's visibility from the profile's sync flag, so it needs no
        // listener.
        view = (View) finder.findRequiredView(source, R.id.LayoutIsSync, "field 'LayoutIsSync'");
        target.LayoutIsSync = finder.castView(view, R.id.LayoutIsSync, "field 'LayoutIsSync'");

        // The listener only forwards the view; switching to the mall flow, including changing the
        // API host, happens in onclicks.
        view = (View) finder.findRequiredView(source, R.id.tvGoMALL, "field 'tvGoMALL' and method 'onclicks'");
        target.tvGoMALL = finder.castView(view, R.id.tvGoMALL, "field 'tvGoMALL'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        // Text inside the activation product row; only the enclosing layout bound next receives
        // clicks.
        view = (View) finder.findRequiredView(source, R.id.tvActivationProduct, "field 'tvActivationProduct'");
        target.tvActivationProduct = finder.castView(view, R.id.tvActivationProduct, "field 'tvActivationProduct'");

        view = (View) finder.findRequiredView(source, R.id.layoutActivationProduct, "field 'layoutActivationProduct' and method 'onclicks'");
        target.layoutActivationProduct = finder.castView(view, R.id.layoutActivationProduct, "field 'layoutActivationProduct'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclicks(v);
            }
        });

        // tvFirstOrderBalance (no underscore) holds the mall bonus value shown inside
        // layoutFirstOrderBalance, separate from tv_FirstOrderBalance bound above.
        view = (View) finder.findRequiredView(source, R.id.tvFirstOrderBalance, "field 'tvFirstOrderBalance'");
        target.tvFirstOrderBalance = finder.castView(view, R.id.tvFirstOrderBalance, "field 'tvFirstOrderBalance'");

        view = (View) finder.findRequiredView(source, R.id.tvFirstOrderBalanceName, "field 'tvFirstOrderBalanceName'");
        target.tvFirstOrderBalanceName = finder.castView(view, R.id.tvFirstOrderBalanceName, "field 'tvFirstOrderBalanceName'");

        // Container whose visibility the fragment switches depending on whether the balance
        // response carries a mall bonus balance name.
        view = (View) finder.findRequiredView(source, R.id.layoutFirstOrderBalance, "field 'layoutFirstOrderBalance'");
        target.layoutFirstOrderBalance = finder.castView(view, R.id.layoutFirstOrderBalance, "field 'layoutFirstOrderBalance'");

        view = (View) finder.findRequiredView(source, R.id.tvShoppingMall, "field 'tvShoppingMall'");
        target.tvShoppingMall = finder.castView(view, R.id.tvShoppingMall, "field 'tvShoppingMall'");

        view = (View) finder.findRequiredView(source, R.id.tvShoppingMallName, "field 'tvShoppingMallName'");
        target.tvShoppingMallName = finder.castView(view, R.id.tvShoppingMallName, "field 'tvShoppingMallName'");

        // Container for the mall remitting value, shown or hidden by the same kind of rule as
        // layoutFirstOrderBalance.
        view = (View) finder.findRequiredView(source, R.id.layoutShoppingMall, "field 'layoutShoppingMall'");
        target.layoutShoppingMall = finder.castView(view, R.id.layoutShoppingMall, "field 'layoutShoppingMall'");

        // Like every other lookup here, these two are required, so the layout must contain both
        // ids or binding aborts.
        view = (View) finder.findRequiredView(source, R.id.progressBar1, "field 'progressBar1'");
        target.progressBar1 = finder.castView(view, R.id.progressBar1, "field 'progressBar1'");

        view = (View) finder.findRequiredView(source, R.id.tipTextView, "field 'tipTextView'");
        target.tipTextView = finder.castView(view, R.id.tipTextView, "field 'tipTextView'");
    }

    /**
     * Clears each field bind set, in the same order, so the fragment no longer references the
     * destroyed view hierarchy. Listeners are not removed one by one; they go away with the views.
     * After this, any fragment code that touches these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.viewDialogLoading = null;
        target.tvFirstOrderBalanceNameOne = null;
        target.tvBonusBalanceName = null;
        target.tvLimitedBalanceName = null;
        target.set = null;
        target.profile_image = null;
        target.Fionamom = null;
        target.PVName = null;
        target.MoreOrder = null;
        target.tv_PendingPayment = null;
        target.tv_StayHairGoods = null;
        target.tv_StayCollectGoods = null;
        target.tv_Completed = null;
        target.layout_PendingPayment = null;
        target.layout_StayHairGoods = null;
        target.layout_StayCollectGoods = null;
        target.layout_Completed = null;
        target.Detailed = null;
        target.layout_Advance_Charge = null;
        target.TradingFlow = null;
        target.PV = null;
        target.tv_FirstOrderBalance = null;
        target.tv_LimitedBalance = null;
        target.tv_BonusBalance = null;
        target.layout_MyInfo = null;
        target.layout_Notice = null;
        target.layout_Address = null;
        target.layout_set = null;
        target.LayoutIsSync = null;
        target.tvGoMALL = null;
        target.tvActivationProduct = null;
        target.layoutActivationProduct = null;
        target.tvFirstOrderBalance = null;
        target.tvFirstOrderBalanceName = null;
        target.layoutFirstOrderBalance = null;
        target.tvShoppingMall = null;
        target.tvShoppingMallName = null;
        target.layoutShoppingMall = null;
        target.progressBar1 = null;
        target.tipTextView = null;

    }
}
