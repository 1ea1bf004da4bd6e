/*
 * Shows the coupon gift screen and, when one of its three image views is tapped, opens the product
 * details activity with a PRODUCT_CODE extra.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;

/**
 * 优惠券领取
 */
public class GiftBagCouponActivity extends BaseActivity {

    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    ImageView ivImg1;
    ImageView ivImg2;
    ImageView ivImg3;

    private Context mContext;

    /**
     * Sent as the PRODUCT_CODE extra for every image tap; nothing in this class assigns it after
     * its initializer.
     */
    private String mProductCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_bag_coupon);
        ButterKnife.bind(this);

        mContext = this;

    }


    /**
     * Called by the view binder for ivImg1, ivImg2 and ivImg3, which all pick the same details
     * class; cls stays null for any other id, so no activity is started.
     */
    public void onViewClicked(View view) {
        //点击事件
        Intent i = new Intent();
        Class<?> cls = null;
        switch (view.getId()) {

            case R.id.ivImg1:
                //1号礼物
                cls = ProductDetailsNewActivity.class;
                break;

            case R.id.ivImg2:
                //2号礼物
                cls = ProductDetailsNewActivity.class;
                break;

            case R.id.ivImg3:
                //3号礼物
                cls = ProductDetailsNewActivity.class;
                break;
        }
        if (null != cls) {
            i.putExtra("PRODUCT_CODE", mProductCode);
            i.setClass(mContext, cls);
            startActivity(i);
        }
    }


}
