/*
 * Shows the member's gifts in four lists, each with its own adapter: TuoKeBao purchases, gift
 * packages (coupons), member days and member-day gift packs. onCreate binds the views and sets up
 * all four lists empty. Each onResume starts three independent background requests, and each
 * request replaces the data of only its own adapter, and only when it returns a non-empty list.
 * One item-child click handler is shared by all four adapters and picks its action by adapter
 * type. It opens an order form for TuoKeBao items and a product details screen for gift packages.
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

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.GiftPackage;
import com.elbenex.app.bean.MemberDay;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.GiftPackagesAdapter;
import com.elbenex.app.newhjswapp.adapternew.MemberDayAdapter;
import com.elbenex.app.newhjswapp.adapternew.MemberDaysAdapter;
import com.elbenex.app.newhjswapp.adapternew.TuokebaoMyAdapter;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.newhjswapp.beannew.TuoKeBaoDetails;
import com.elbenex.app.webservice.GiftPackageWebService;
import com.elbenex.app.webservice.TuoKeBaoWebService;
import com.elbenex.app.webservice.type.OrderTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyGiftActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * 0:脱客宝购买
     * 1礼品包（优惠劵）
     * 2.会员日
     * 3.会员天天礼品包
     */
    private TuokebaoMyAdapter mTuokebaoAdapter;
    /**
     * One adapter per list; the numbered notes above label each section, and onItemChildClick
     * tells the adapters apart with instanceof.
     */
    private MemberDayAdapter mMemberDayAdapter;
    private GiftPackagesAdapter mGiftPackagesAdapter;
    private MemberDaysAdapter mMemberDaysAdapter;

    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    RecyclerView rvTuoKeBao;
    RecyclerView rvCoupon;
    RecyclerView rvMemberDayGiftPack;
    RecyclerView rvMemberDay;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        setTitle(getString(R.string.member_center_22));
        enableBackPressed();
        // ButterKnife.bind and the mContext assignment must run before initRv, which uses both the
        // bound RecyclerViews and mContext.
        ButterKnife.bind(this);
        mContext = this;
        initRv();
    }

    @Override
    protected void onResume() {
        // Loading in onResume reloads the lists each time the screen comes back to the front, for
        // example after returning from an order form or a details screen.
        super.onResume();
        // The daily gift list is never filled.
        loadGetMyTuoKeBao();
        loadGetGiftPackageByMemberCode();//获取礼品包
        loadGetMemberDay();//获取会员日
    }

    private void initRv() {
        //脱客宝购买
        mTuokebaoAdapter = new TuokebaoMyAdapter(new ArrayList<TuoKeBaoDetails>());
        rvTuoKeBao.setLayoutManager(new LinearLayoutManager(mContext));
        rvTuoKeBao.setNestedScrollingEnabled(false);
        rvTuoKeBao.setAdapter(mTuokebaoAdapter);
        mTuokebaoAdapter.setOnItemChildClickListener(this);
        //会员日
        mMemberDayAdapter = new MemberDayAdapter(new ArrayList<MemberDay>());
        // The member-day list alone scrolls horizontally; the other three are vertical.
        rvMemberDay.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvMemberDay.setNestedScrollingEnabled(false);
        rvMemberDay.setAdapter(mMemberDayAdapter);
        mMemberDayAdapter.setOnItemChildClickListener(this);
        //礼品（优惠券）
        mGiftPackagesAdapter = new GiftPackagesAdapter(new ArrayList<GiftPackage>());
        rvCoupon.setLayoutManager(new LinearLayoutManager(mContext));
        rvCoupon.setNestedScrollingEnabled(false);
        rvCoupon.setAdapter(mGiftPackagesAdapter);
        mGiftPackagesAdapter.setOnItemChildClickListener(this);
        //会员天天礼品包
        mMemberDaysAdapter = new MemberDaysAdapter(new ArrayList<>());
        rvMemberDayGiftPack.setLayoutManager(new LinearLayoutManager(mContext));
        rvMemberDayGiftPack.setNestedScrollingEnabled(false);
        rvMemberDayGiftPack.setAdapter(mMemberDaysAdapter);
        mMemberDaysAdapter.setOnItemChildClickListener(this);
    }

    private void loadGetMyTuoKeBao() {
        // THREAD_POOL_EXECUTOR lets the three loads run in parallel, so they can finish in any
        // order; the order does not matter because each load touches only its own adapter.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                Result result = new Result();
                TuoKeBaoWebService mTuoKeBaoWebService = new TuoKeBaoWebService();
                result = mTuoKeBaoWebService.doGetMyTuoKeBao();
                return result;
            };

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try {

                    // A failed request, an empty list or a parse error caught below keeps the
                    // items from the previous load on screen.
                    if (result.isSuccess()) {
                        List<TuoKeBaoDetails> mList = result.getResponseObjectList(TuoKeBaoDetails.class, "content.TuoKeBaoDetails");
                        if(mList != null && mList.size() > 0){
                            mTuokebaoAdapter.setNewData(mList);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void loadGetGiftPackageByMemberCode() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                Result result = new Result();
                GiftPackageWebService mGiftPackageWebService = new GiftPackageWebService();
                result = mGiftPackageWebService.doGetGiftPackageByMemberCode();
                return result;
            };

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try {

                    if (result.isSuccess()) {
                        // Gift packages are read from the content.giftpackage path of the response
                        // and replace the coupon list.
                        List<GiftPackage> mList = result.getResponseObjectList(GiftPackage.class, "content.giftpackage");
                        if(mList != null && mList.size() > 0){
                            mGiftPackagesAdapter.setNewData(mList);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void loadGetMemberDay() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                Result result = new Result();
                GiftPackageWebService mGiftPackageWebService = new GiftPackageWebService();
                result = mGiftPackageWebService.doGetMemberDay();
                return result;
            };

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try {

                    if (result.isSuccess()) {
                        // Member days come from the content.memberday path and go to the
                        // horizontal list.
                        List<MemberDay> mList = result.getResponseObjectList(MemberDay.class, "content.memberday");
                        if(mList != null && mList.size() > 0){
                            mMemberDayAdapter.setNewData(mList);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Dispatch relies on each adapter being its own class; a click from an adapter that
        // matches none of these checks does nothing.
        if (adapter instanceof TuokebaoMyAdapter) {//0:脱客宝购买
            tuokebao(position);

        } else if (adapter instanceof GiftPackagesAdapter) {//1礼品包（优惠劵）
            // The position indexes the adapter's own data, so the product code and the gift
            // package code stored below come from the same tapped item.
            GiftPackagesAdapter mAdapter = (GiftPackagesAdapter) adapter;
            Intent intent_product_details = new Intent(this, ProductDetailsNewActivity.class);
            intent_product_details.putExtra("PRODUCT_CODE", mAdapter.getData().get(position).getProductcode());
            intent_product_details.putExtra("IS_GIFT_PACKAGE_BY_MEMBER_CODE", true);//区分礼品包与会员礼品包
            startActivity(intent_product_details);//跳转至详情
            //保存礼品包编号
            SPStaticUtils.put("GiftPackageCode", mAdapter.getData().get(position).getGiftpackagecode());

        } else if (adapter instanceof MemberDaysAdapter) {//3.会员天天礼品包

        }

    }

    /**
     * Turns the tapped entry into a one-item order: a Products copy with its name, code and image,
     * price 0.00, count 1 and PV 0, sent to the order form as a TuoKeBaoOrder.
     */
    private void tuokebao(int position) {
        TuoKeBaoDetails details = mTuokebaoAdapter.getData().get(position);
        List<Products> productLists = new ArrayList<>();
        Products products = new Products();
        products.setProductName(details.getProductName());
        products.setProductCode(details.getProductCode());
        products.setImage(details.getImage());
        products.setDiscountPrice("0.00");
        products.setProductCount(1);
        products.setPV("0");
        productLists.add(products);

        Bundle mBundle = new Bundle();
        Intent mIntent = new Intent(mContext, OrderFormNewActivity.class);
        // The cast holds because productLists is an ArrayList, which implements Serializable.
        mBundle.putSerializable("ProductNew", (Serializable) productLists);
        // ACTIVITY_ORDER carries the int form of TuoKeBaoOrder, so the order form receives the
        // order kind along with the product list.
        mBundle.putInt("ACTIVITY_ORDER", OrderTypeEnum.TuoKeBaoOrder.getOrderType());
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }
}
