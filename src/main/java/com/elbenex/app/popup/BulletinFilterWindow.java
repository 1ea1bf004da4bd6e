/*
 * Date-range filter popup: the user types a begin and an end date, and pressing OK packs both
 * texts into a Bundle, closes the popup and reports the Bundle to an optional BundleListener.
 */
package com.elbenex.app.popup;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.R;
import com.elbenex.app.listener.BundleListener;

import java.util.List;

public class BulletinFilterWindow extends BasePopupWindow {
    BundleListener bundleListener;

    @Bind(R.id.begin_date) EditText beginDate;
    @Bind(R.id.end_date) EditText endDate;

    List<String> list;

    public BulletinFilterWindow(Context context) {
        super(context, R.layout.view_bulletin_filter);
        // Binding here rather than in init makes the date fields usable right after construction.
        ButterKnife.bind(this, this.getContentView());
    }

    @Override
    public void init(){
    }

    public BundleListener getBundleListener() {
        return bundleListener;
    }

    public void setBundleListener(BundleListener bundleListener) {
        this.bundleListener = bundleListener;
    }

    @OnClick({R.id.ok_button})
    public void onOkClick(){
        // 构建bundle
        Bundle bundle = new Bundle();
        bundle.putString("beginDate", beginDate.getText().toString());
        bundle.putString("endDate", endDate.getText().toString());

        // The popup closes before the listener runs; with no listener set, the entered dates are
        // simply discarded.
        getPopupWindow().dismiss();
        if( null != bundleListener ){
            bundleListener.notifyBundleChanged(bundle);
        }
    }
}
