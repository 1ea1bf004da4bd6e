/*
 * Implements LoadingListener by showing a loading indicator before a load and hiding it after. The
 * constructor looks up an overlay view by id once. If one is found, show and hide toggle its
 * visibility and setLoadingText writes into its first TextView. Otherwise a LoadingDialog is
 * created on the first show, and text set before then is kept in a field so the new dialog picks
 * it up.
 */
package com.elbenex.app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.R;
import com.elbenex.app.listener.LoadingListener;

/**
 * 页面上的加载遮罩：包住布局里的 view_dialog_loading / dialog_loading_show，加载前显示、加载后隐藏。
 * 传入的是整页视图时在其中查找这个遮罩；页面里没有遮罩时改用 LoadingDialog。
 */
public class LoadingView implements LoadingListener {

    private final View view;
    private final View loading;
    private LoadingDialog dialog;
    private String text;

    public LoadingView(View view) {
        this.view = view;
        // Looked up only once, here; an overlay added to the page later is not found.
        this.loading = findLoading(view);
    }

    public LoadingView(Activity activity) {
        this(activity.getWindow().getDecorView());
    }

    private static View findLoading(View view) {
        // The view passed in may itself be the overlay.
        if (view.getId() == R.id.view_dialog_loading || view.getId() == R.id.dialog_loading_show) {
            return view;
        }
        View found = view.findViewById(R.id.view_dialog_loading);
        // view_dialog_loading is tried before dialog_loading_show.
        return found != null ? found : view.findViewById(R.id.dialog_loading_show);
    }

    public void setLoadingText(String text) {
        this.text = text;
        // Text goes to the overlay's TextView if there is one, otherwise to a dialog that already
        // exists; it is stored either way so a dialog made later still shows it.
        TextView tv = loading == null ? null : findText(loading);
        if (tv != null) {
            tv.setText(text);
        } else if (dialog != null) {
            dialog.setMessage(text);
        }
    }

    private static TextView findText(View v) {
        // Depth-first search: the first TextView in child order wins.
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findText(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }

    public void show() {
        if (loading != null) {
            loading.setVisibility(View.VISIBLE);
            return;
        }
        // The dialog is created once and reused on later shows.
        if (dialog == null) {
            dialog = new LoadingDialog(view.getContext());
            if (text != null) {
                dialog.setMessage(text);
            }
        }
        dialog.show();
    }

    public void hide() {
        if (loading != null) {
            // GONE rather than INVISIBLE, so the overlay also stops taking space in the layout.
            loading.setVisibility(View.GONE);
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void beforeLoading() {
        show();
    }

    @Override
    public void afterLoading() {
        hide();
    }
}
