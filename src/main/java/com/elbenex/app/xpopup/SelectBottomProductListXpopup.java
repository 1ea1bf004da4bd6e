/*
 * Shows a bottom sheet with the given live-stream products in a vertical list. Tapping a row's
 * layoutAll child opens the product detail screen with the product code and the product object.
 * When nobody is signed in, the same tap opens the login screen instead and first stores a flag in
 * shared preferences. The close icon only dismisses the sheet.
 */
package com.elbenex.app.xpopup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.elbenex.app.R;
import com.elbenex.app.adapter.SelectBottomProductListAdapter;
import com.elbenex.app.api.Rest;
import com.elbenex.app.newhjswapp.activitynew.LoginActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.beannew.LiveStreamProducts;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class SelectBottomProductListXpopup  extends BottomPopupView {
    /**
     * Kept to build the layout manager and to start activities from the click handlers.
     */
    private Context mContext;
    private List<LiveStreamProducts> data;

    private RecyclerView rvIncludeRecyclerView;

    public SelectBottomProductListXpopup(Context context, List<LiveStreamProducts> data) {
        super(context);
        this.mContext = context;
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_bottom_product_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        rvIncludeRecyclerView = (RecyclerView) findViewById(R.id.rvIncludeRecyclerView);


        findViewById(R.id.ivClose).setOnClickListener(view -> {
            dismiss();
        });

        rvIncludeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the same list that the click handler later reads by position.
        SelectBottomProductListAdapter adapter = new SelectBottomProductListAdapter(data);
        rvIncludeRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Only clicks on the layoutAll child are acted on; clicks on any other child view do
        // nothing.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // The product code comes from the adapter's item, while the serialized object is read
            // from the list passed in, at the same position i.
            LiveStreamProducts item = adapter.getData().get(i);
            if (view.getId() == R.id.layoutAll) {//进入商品详情
                // A true result means the login screen was launched, so the detail screen is not
                // opened.
                if(goLogin()){
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("PRODUCT_CODE", item.getProductCode());
                bundle.putSerializable("LiveStreamProducts", data.get(i));
                Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * When the user is not signed in, this sets the "ZhiBoLogin" preference, starts LoginActivity
     * with FLAG_ACTIVITY_CLEAR_TOP and returns true. When the user is signed in, it returns false
     * and changes nothing.
     */
    private Boolean goLogin(){
        if(!Rest.getInstance().isSignIn()){//去登陆
            SPStaticUtils.put("ZhiBoLogin",true);
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
            return true;
        }
        return false;
    }

}
