/*
 * Product filter popup: OK reads the chosen keyword type from a spinner plus the begin and end
 * date texts, closes the popup and passes them in a Bundle to an optional BundleListener.
 */
package com.elbenex.app.popup;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.R;
import com.elbenex.app.listener.BundleListener;

public class ProductFilterPopupWindow extends BasePopupWindow {
    BundleListener bundleListener;

    @Bind(R.id.spinner) Spinner keywordType;
    @Bind(R.id.begin_date) EditText startDate;
    @Bind(R.id.end_date) EditText endDate;

    public ProductFilterPopupWindow(Context context) {
        super(context, R.layout.view_product_filter);
        // Bound in the constructor, so the three views exist as soon as the object is built.
        ButterKnife.bind(this, this.getContentView());
    }

    @Override
    public void init() {
    }

    public BundleListener getBundleListener() {
        return bundleListener;
    }

    public void setBundleListener(BundleListener bundleListener) {
        this.bundleListener = bundleListener;
    }

    @OnClick(R.id.ok_button) public void onOkClick(){
        Bundle bundle = new Bundle();
        // Stores the zero-based spinner position, not the item text; for example, the third entry
        // gives 2.
        bundle.putInt("keywordType", keywordType.getSelectedItemPosition());
        bundle.putString("beginDate", startDate.getText().toString());
        bundle.putString("endDate", endDate.getText().toString());

        getPopupWindow().dismiss();
        if (null != bundleListener) {
            bundleListener.notifyBundleChanged(bundle);
        }
    }
}
