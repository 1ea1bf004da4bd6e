/*
 * Static helpers that each build an XPopup for the given context, pick one custom popup class,
 * pass the arguments straight through and show the popup at once. No state is kept between calls.
 */
package com.elbenex.app.xpopup;

import android.content.Context;

import com.elbenex.app.listener.IAgreementConfirm;
import com.elbenex.app.listener.IConfirmCancelView;
import com.elbenex.app.listener.IConfirmUpdateView;
import com.elbenex.app.newhjswapp.beannew.LiveStreamProducts;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.util.List;

public class CurrencyXpopup {

    public static void confirm(Context context, String title, String content, String confirmName, IConfirmUpdateView updateView) {
        new XPopup.Builder(context)
                .asCustom(new Confirm2Xpopup(context, title, content,true, confirmName, updateView))
                .show();
    }

    /**
     * Always shows the close button and wires both listeners, so a cancel is reported as well as a
     * confirm.
     */
    public static void confirm(Context context, String title, String content, IConfirmUpdateView updateView,IConfirmCancelView confirmCancelView) {
        new XPopup.Builder(context)
                .asCustom(new ConfirmXpopup(context, title, content,true, updateView, confirmCancelView))
                .show();
    }

    public static void selectSwitchUserNameBeanList(Context context, OnSelectListener onSelectListener) {
        new XPopup.Builder(context)
                .asCustom(new BottomSelectItemListXpopup(context, onSelectListener))
                .show();
    }

    /**
     * The product list is handed to the sheet as given and is shown in the same order.
     */
    public static void selectBottomProductList(Context context, List<LiveStreamProducts> data) {
        new XPopup.Builder(context)
                .asCustom(new SelectBottomProductListXpopup(context, data))
                .show();
    }

    public static void webView(Context context, String title, String content, IAgreementConfirm agreementConfirm) {
        // Touching outside, pressing back and dragging are all turned off, so this popup closes
        // only through its own views.
        new XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .enableDrag(false)
                .asCustom(new AgreementXpopup(context, title, content,agreementConfirm))
                .show();
    }

}
