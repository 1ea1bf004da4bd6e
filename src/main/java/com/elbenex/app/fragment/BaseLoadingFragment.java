/*
 * Shows one LoadingDialog while any number of loads are in progress, using a counter.
 * beforeLoading increments it and shows the dialog, and afterLoading decrements it and hides the
 * dialog at zero. It can also wire a refresh image to a ReloadListener. onDestroyView dismisses
 * and drops the dialog.
 */
package com.elbenex.app.fragment;

import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.elbenex.app.R;
import com.elbenex.app.listener.LoadingListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.ui.LoadingDialog;

/**
 * 加载loading基类
 */

public class BaseLoadingFragment extends BaseFragment implements LoadingListener {

    private View loadingView = null;

    private LoadingDialog loadingDialog;

    /**
     * Count of unfinished loads, clamped so it never goes below 0. For example, two beforeLoading
     * calls and one afterLoading leave 1, so the dialog stays shown. A second afterLoading gives 0
     * and hides it, and an extra call still leaves 0.
     */
    private int loadingCount = 0;

    private synchronized int getLoadingCount() {
        return this.loadingCount;
    }

    private synchronized void setLoadingCount(int loadingCount) {
        this.loadingCount = loadingCount;
        if (this.loadingCount <= 0) {
            this.loadingCount = 0;
        }
    }

    /**
     * The read and the write happen under one lock, because synchronized is reentrant on this
     * object.
     */
    private synchronized void addLoadingCount(int addCount) {
        setLoadingCount(getLoadingCount() + addCount);
    }

    @Override
    public void beforeLoading() {
        addLoadingCount(1);
        // The dialog is created lazily and then reused. afterLoading hides it rather than
        // dismissing it, so later loads can show it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void afterLoading() {
        addLoadingCount(-1);
        if (loadingDialog != null && getLoadingCount() <= 0) {
            loadingDialog.hide();
        }
    }

    /**
     * Does nothing when root is null or it has no img_refresh view. Lookup errors are swallowed,
     * and the listener is null-checked at click time.
     */
    public void addDataReloadListener(View root, final ReloadListener listener) {
        if (root != null) {
            ImageView imgReload = null;
            try {
                imgReload = (ImageView) root.findViewById(R.id.img_refresh);
            } catch (Throwable ex) {
            }
            if (imgReload != null) {
                imgReload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.reload();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissed and set to null, so the next beforeLoading builds a new dialog with the
        // fragment's current context.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        Fresco.initialize(getContext());
        super.onDestroyView();
    }

}
