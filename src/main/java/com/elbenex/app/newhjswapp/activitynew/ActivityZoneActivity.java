/*
 * Screen that fills four areas from four independent background requests started in onCreate: a
 * top image, a two-column product grid, a row of flash-sale type names, and a horizontally
 * scrolling banner of flash-sale images. Each request runs as an AsyncTask on the thread pool, so
 * the requests may finish in any order, and each one updates only its own view or adapter in
 * onPostExecute on the main thread. Both grids are created empty in initRv, before any load
 * starts. Child clicks in either grid open a follow-up screen, which is chosen by the type of the
 * adapter that sent the click.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.ActivityZoneAdapter;
import com.elbenex.app.newhjswapp.adapternew.MemberActivityZoneAdapter;
import com.elbenex.app.newhjswapp.adapternew.ShopAdapter;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.newhjswapp.beannew.FlashSaleTypes;
import com.elbenex.app.newhjswapp.beannew.FlashSales;
import com.elbenex.app.newhjswapp.beannew.MadJobs;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.webservice.AdvertisementWebService;
import com.elbenex.app.webservice.ProductWebService;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动专区
 */
public class ActivityZoneActivity extends BaseActivity implements DiscreteScrollView.OnItemChangedListener, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * The activity itself, kept as the Context for layout managers, adapters, Glide and intents.
     */
    private Context mContext;
    private MemberActivityZoneAdapter mMemberActivityZoneAdapter;

    /**
     * Fields without private are assigned by the ViewBinder during ButterKnife.bind, so they are
     * null before that call.
     */
    RecyclerView rvMemberRecycler;
    private ActivityZoneAdapter mActivityZoneAdapter;
    RecyclerView rvIncludeRecyclerView;

    ImageView leftBack, rightMore;
    TextView toolbarTitle;
    Toolbar toolbar;
    ImageView ivZone;
    TextView tvLabel1;
    ImageView ivLabel2;
    ImageView ivLabel3;
    ImageView ivLabel4;
    ImageView ivLabel5;
    TextView tvLabel6;
    /**
     * List handed to the member grid adapter in initRv; it starts empty.
     */
    private List<Products> mProductsList;
    /**
     * List backing the flash-sale type grid; loadQueryFlashSaleType clears and refills it in
     * place, so this adapter keeps the same list object.
     */
    private List<String> mStringList;
    DiscreteScrollView itemPicker;
    private AdvertisementWebService mAdvertisementWebService = new AdvertisementWebService();
    /**
     * Stays null until flash-sale products arrive and initBanner wraps the banner adapter.
     */
    private InfiniteScrollAdapter infiniteAdapter;
    /**
     * Page number sent with the shop keeper product request; it is set to 1 and never changed in
     * this class.
     */
    private int currentPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_zone);
        // Must follow setContentView, because binding looks views up in the inflated layout, and
        // initRv below needs them.
        ButterKnife.bind(this);
        setTitle("活动专区");
        enableBackPressed();
        mContext = this;
        // Lists are created before initRv, which hands them to the adapters.
        mProductsList = new ArrayList<>();
        mStringList = new ArrayList<>();
        initRv();
        // The requests start only after both adapters exist, since their callbacks call into the
        // adapters.
        load();
    }


    private void initRv() {
        // 会员独享活动
        mMemberActivityZoneAdapter = new MemberActivityZoneAdapter(mProductsList);
        // Two columns for member products; with nested scrolling off, the grid scrolls together
        // with its parent.
        rvMemberRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));//网格布局
        rvMemberRecycler.setNestedScrollingEnabled(false);
        rvMemberRecycler.setAdapter(mMemberActivityZoneAdapter);
        mMemberActivityZoneAdapter.setOnItemChildClickListener(this);

        //活动专场
        mActivityZoneAdapter = new ActivityZoneAdapter(mStringList);
        // Three columns is only the starting span; loadQueryFlashSaleType later swaps in one
        // column per type.
        rvIncludeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));//网格布局
        rvIncludeRecyclerView.setNestedScrollingEnabled(false);
        rvIncludeRecyclerView.setAdapter(mActivityZoneAdapter);
        mActivityZoneAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Fires all four requests without waiting; none of them uses another's result.
     */
    private void load() {
        //会员专场
        loadQueryProductsActivityTopAD();
        //获取店长专场商品
        loadQueryShopKeeperProduct();
        //活动专场
        loadQueryFlashSaleType();
        //限时疯抢
        loadQueryFlashSaleProducts();
    }

    /**
     * 获取店长专场商品
     */
    private void loadQueryShopKeeperProduct() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                // Runs on a pool thread; "8" and currentPageIndex pass straight to the web
                // service, and the field is read when the task runs.
                return new ProductWebService().doQueryShopKeeperProduct("8", currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<Products> pList = result.getResponseObjectList(Products.class, "content.Products");
                        // A missing or empty list returns early, so the grid keeps whatever it
                        // showed before.
                        if (pList == null || pList.size() <= 0) {
                            return;
                        }
                        // setNewData gives the adapter pList and refreshes the grid; clicks later
                        // read their positions from this data.
                        mMemberActivityZoneAdapter.setNewData(pList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the banner from the image values only, one per flash sale, in pList order.
     */
    private void initBanner(List<FlashSales> pList) {
        List<String> stringList = new ArrayList<>();
        for (FlashSales product : pList) {
            stringList.add(product.getImage());
        }
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        itemPicker.addOnItemChangedListener(this);
        // InfiniteScrollAdapter.wrap makes the ShopAdapter items repeat endlessly, so scrolling
        // past the last image continues with the first.
        infiniteAdapter = InfiniteScrollAdapter.wrap(new ShopAdapter(mContext, stringList));
        itemPicker.setAdapter(infiniteAdapter);
        // Each item change animates over 150 ms, and the transformer below scales side items down
        // to as little as half size.
        itemPicker.setItemTransitionTimeMillis(150);
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.5f)
                .build());

    }

    /**
     * 加载热销活动广告
     */
    private void loadQueryProductsActivityTopAD() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                return mAdvertisementWebService.doQueryProducts(13, 10, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // This callback has no try/catch, unlike the other loads, so a null result or a
                // parse failure throws on the main thread. A screen already left loads nothing.
                if (result.isSuccess() && !isDestroyed()) {
                    List<Advertisements> advertisements = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (advertisements == null || advertisements.size() <= 0) return;
                    // Only the first advertisement is used; Glide loads its image into ivZone.
                    Advertisements advertisement = advertisements.get(0);
                    Glide.with(mContext).load(advertisement.getADImage()).into(ivZone);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * 加载最新qg专场标签
     */
    private void loadQueryFlashSaleType() {
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                return mAdvertisementWebService.doQueryFlashSaleType();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<FlashSaleTypes> FlashSaleTypeList = result.getResponseObjectList(FlashSaleTypes.class, "content.FlashSaleTypes");
                        if (FlashSaleTypeList == null || FlashSaleTypeList.size() <= 0) {
                            return;
                        }
                        // Clearing first makes a later response replace the names instead of
                        // appending to them.
                        mStringList.clear();
                        for (FlashSaleTypes flashSaleTypes : FlashSaleTypeList) {
                            mStringList.add(flashSaleTypes.getFlashSaleTypeName());
                        }
                        // The span count equals the number of types, so all names share one row;
                        // for example, 3 types give 3 columns. The early return above keeps the
                        // span at 1 or more.
                        rvIncludeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, FlashSaleTypeList.size()));//网格布局
                        // A full refresh is needed because the list was changed in place rather
                        // than passed to the adapter as new data.
                        mActivityZoneAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * 加载最新qg专场的商品
     */
    private void loadQueryFlashSaleProducts() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                // The arguments "0", 1 and 1 pass unchanged to the service; only the FlashSales
                // list in the response is used.
                return mAdvertisementWebService.doQueryFlashSaleProducts("0",
                        1, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<FlashSales> pList = result.getResponseObjectList(FlashSales.class, "content.FlashSales");
                        if (pList == null || pList.size() <= 0) {
                            return;
                        }
                        // The banner is built only when at least one flash sale arrives; otherwise
                        // itemPicker keeps no adapter.
                        initBanner(pList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Required by OnItemChangedListener; a change of banner position triggers nothing.
     */
    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both grids send child clicks to this one listener, so the adapter type decides which
        // screen opens.
        if (adapter instanceof MemberActivityZoneAdapter) {
            //会员独享活动
            Intent intent = new Intent(mContext, ProductDetailsNewActivity.class);
            // Reads the product code from the adapter's current data at the clicked position, so
            // it matches the product that was tapped.
            intent.putExtra("PRODUCT_CODE", ((Products) mMemberActivityZoneAdapter.getData().get(position)).getProductCode());
            startActivity(intent);
        } else if (adapter instanceof ActivityZoneAdapter) {
            //活动专区
            Intent intent = new Intent(mContext, ProductTabListActivity.class);

            // Every type tile opens the same three fixed tabs, whatever its position; label i is
            // paired with key i, so index 0 pairs the first label with "1".
            String[] stringArray = {"正在疯抢", "即将开抢", "明日预告"};
            String[] stringArray1 = {"1", "2", "3"};
            List<MadJobs> url = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                MadJobs madJobs = new MadJobs(stringArray[i], stringArray1[i]);
                url.add(madJobs);
            }
            // The extras carry the tab list under the MadJobs key and the screen title under the
            // title key.
            Bundle bundle = new Bundle();
            // The list is cast to Serializable so it can travel as a single extra; its MadJobs
            // elements must also be serializable for the Bundle to be written.
            bundle.putSerializable("MadJobs", (Serializable) url);
            bundle.putString("title", "限时疯抢");
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }
}
