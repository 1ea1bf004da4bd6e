/*
 * Base for popups that inflate a layout once at construction and wrap it in a lazily built
 * full-screen PopupWindow. Subclasses bind views to getContentView and close through
 * getPopupWindow. That method returns the same cached window on every call, so callers must show
 * that same instance. The abstract init is never called here; each subclass or caller decides when
 * it runs.
 */
package com.elbenex.app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    private Context context;
    private View contentView;
    private PopupWindow popupWindow;

    public BasePopupWindow( Context context, int layoutId){
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public abstract void init();

    public PopupWindow getPopupWindow(){
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            //点击外面的控件也可以使得PopUpWindow dimiss
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(true);
            //获得焦点
            popupWindow.setFocusable(true);
            // Semi-transparent black backdrop behind the content, covering the whole screen since
            // width and height match the parent.
            ColorDrawable dw = new ColorDrawable(Color.parseColor("#86000000"));
            popupWindow.setBackgroundDrawable(dw);
        }
        return popupWindow;
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }
}
