/*
 * Shows the members' gift bag screen: a RecyclerView of gift bag products plus three image views
 * for the 99, 398 and 698 packages. onCreate builds the adapter over an empty list and then starts
 * four independent background requests. One replaces the adapter's data with the fetched
 * Advertisements; the others each store the first product code returned by a shopkeeper product
 * query. Tapping a list item or one of the three images opens ProductDetailsNewActivity with that
 * code and the IS_MEMBER_Gift_SPECIAL_ZONE flag, and does nothing while the code is still empty.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.GiftBagForMembersAdapter;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.AdvertisementWebService;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class GiftBagForMembersActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    ImageView ivLabel1;
    ImageView ivLabel99;
    ImageView ivLabel398;
    ImageView ivLabel698;
    ImageView ivLabel2;
    ImageView ivLabel3;
    RecyclerView rvIncludeRecyclerView;

    private Context mContext;

    /**
     * Each of the three codes starts empty and is filled by its own loader only if that request
     * succeeds with at least one product; onViewClicked treats an empty code as not loaded yet and
     * ignores the tap.
     */
    private String mProductCode99 = "";
    private String mProductCode398 = "";
    private String mProductCode698 = "";
    /**
     * Initial list handed to the adapter; onItemChildClick reads items through the adapter's
     * getData rather than through this field.
     */
    private List<Advertisements> mProductsList;
    private GiftBagForMembersAdapter mGiftBagForMembersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_bag_for_members);
        ButterKnife.bind(this);

        setTitle("会员礼包");
        enableBackPressed();

        mContext = this;

        //会员礼包产品列表
        mProductsList = new ArrayList<>();

        // initRv relies on ButterKnife.bind having set rvIncludeRecyclerView and on mContext being
        // set, and it must create the adapter before any load callback can call setNewData on it.
        initRv();

        //加载会员礼包产品列表
        loadQueryProductsMemberGifBagProduct();

        //加载99礼包
        loadQueryShopKeeperProduct99();

        //加载398礼包
        loadQueryShopKeeperProduct398();

        //加载698礼包
        loadQueryShopKeeperProduct698();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {

        mGiftBagForMembersAdapter = new GiftBagForMembersAdapter(mProductsList);

        rvIncludeRecyclerView.setNestedScrollingEnabled(false);
        rvIncludeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvIncludeRecyclerView.setAdapter(mGiftBagForMembersAdapter);
        mGiftBagForMembersAdapter.notifyDataSetChanged();
        mGiftBagForMembersAdapter.setOnItemChildClickListener(this);
    }


    /**
     * 加载会员礼包产品列表
     */
    private void loadQueryProductsMemberGifBagProduct() {

        // executeOnExecutor with the thread pool lets this load and the three product loads run at
        // the same time instead of one after another on AsyncTask's default serial executor.
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                AdvertisementWebService advertisementWebService = new AdvertisementWebService();
                Result result = advertisementWebService.doQueryProducts(15, 10, 1);
                return result;

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // onPostExecute runs on the main thread, which is what allows the adapter update
                // here; on failure, or on an empty or null list, the adapter keeps whatever it
                // already shows.
                if (result.isSuccess()) {
                    List<Advertisements> SAdvertisements = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (null != SAdvertisements && SAdvertisements.size() > 0) {
                        mGiftBagForMembersAdapter.setNewData(SAdvertisements);
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /**
     * 加载99大礼包产品
     */
    private void loadQueryShopKeeperProduct99() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                ProductWebService productWebService = new ProductWebService();
                // The three product loaders differ only in the first argument passed to
                // doQueryShopKeeperProduct and in the field they write; their requests finish in
                // no fixed order.
                Result result = productWebService.doQueryShopKeeperProduct("2", 1);
                return result;

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<Products> SProducts = result.getResponseObjectList(Products.class, "content.Products");
                    if (null != SProducts && SProducts.size() > 0) {
                        // Only the first product is kept: if the response lists two products, the
                        // second code is ignored. Until this line runs, a tap on ivLabel99 returns
                        // without starting anything.
                        mProductCode99 = SProducts.get(0).getProductCode();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * 加载398礼包
     */
    private void loadQueryShopKeeperProduct398() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                ProductWebService productWebService = new ProductWebService();
                Result result = productWebService.doQueryShopKeeperProduct("1", 1);
                return result;

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<Products> SProducts = result.getResponseObjectList(Products.class, "content.Products");
                    if (null != SProducts && SProducts.size() > 0) {
                        // Same rule as the 99 loader, feeding the ivLabel398 tap.
                        mProductCode398 = SProducts.get(0).getProductCode();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * 加载698礼包
     */
    private void loadQueryShopKeeperProduct698() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                ProductWebService productWebService = new ProductWebService();
                Result result = productWebService.doQueryShopKeeperProduct("4", 1);
                return result;

            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<Products> SProducts = result.getResponseObjectList(Products.class, "content.Products");
                    if (null != SProducts && SProducts.size() > 0) {
                        // Same rule again, feeding the ivLabel698 tap.
                        mProductCode698 = SProducts.get(0).getProductCode();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * position indexes the adapter's current data, so after setNewData it refers to the fetched
     * Advertisements. Items whose product code is empty are skipped; the rest open details with
     * the same member zone flag as the image taps.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        //礼包点击事件
        if ("".equals(mGiftBagForMembersAdapter.getData().get(position).getProductCode())) {
            return;
        }
        Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
        intent.putExtra("PRODUCT_CODE", mGiftBagForMembersAdapter.getData().get(position).getProductCode());
        intent.putExtra("IS_MEMBER_Gift_SPECIAL_ZONE", true);
        startActivity(intent);
    }

    /**
     * Invoked by the view binder for the three label images. Each case returns early while its
     * code is empty, i stays null for any other id, and the member zone flag is added once after
     * the switch so all three paths carry it.
     */
    public void onViewClicked(View view) {
        //点击事件
        Intent i = null;
        switch (view.getId()) {

            case R.id.ivLabel99:
                //99礼包
                if ("".equals(mProductCode99)) {
                    return;
                }
                i = new Intent(mContext, ProductDetailsNewActivity.class);
                i.putExtra("PRODUCT_CODE", mProductCode99);
                break;

            case R.id.ivLabel398:
                //398礼包
                if ("".equals(mProductCode398)) {
                    return;
                }
                i = new Intent(mContext, ProductDetailsNewActivity.class);
                i.putExtra("PRODUCT_CODE", mProductCode398);
                break;

            case R.id.ivLabel698:
                //698礼包
                if ("".equals(mProductCode698)) {
                    return;
                }
                i = new Intent(mContext, ProductDetailsNewActivity.class);
                i.putExtra("PRODUCT_CODE", mProductCode698);
                break;
        }
        if (null != i) {
            i.putExtra("IS_MEMBER_Gift_SPECIAL_ZONE", true);
            startActivity(i);
        }
    }

}
