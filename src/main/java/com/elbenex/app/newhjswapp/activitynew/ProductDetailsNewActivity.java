/*
 * Shows one product's details and starts its purchase flows: normal purchase, add to cart, group
 * buy, flash sale and live-stream sale. Which flow applies depends on which of the serializable
 * extras FlashSales, SGROUPBUYPRODUCTS or LiveStreamProducts the launching intent carries.
 * onCreate binds the views and runs init, which reads the intent, shapes the bottom bar and starts
 * the image and group-buy loads. onResume reloads the product each time, replaces its prices with
 * any sale values and fills both WebViews. Clicks set mPurchaseType and open ProductSkuDialog,
 * whose onAdded callback either saves to the LitePal cart or starts OrderFormNewActivity according
 * to that type.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.Constants;
import com.elbenex.app.R;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.TopPICs;
import com.elbenex.app.helper.BeanModelHelper;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.helper.PriceHelper;
import com.elbenex.app.newhjswapp.adapternew.GroupBuysAdapternew;
import com.elbenex.app.newhjswapp.beannew.FlashSales;
import com.elbenex.app.newhjswapp.beannew.GroupBuyProducts;
import com.elbenex.app.newhjswapp.beannew.GroupBuys;
import com.elbenex.app.newhjswapp.beannew.LiveStreamProducts;
import com.elbenex.app.newhjswapp.beannew.ProductItemListBean;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.newhjswapp.beannew.skubean.Sku;
import com.elbenex.app.newhjswapp.beannew.skubean.SkuAttribute;
import com.elbenex.app.newhjswapp.beannew.skubean.Specifications;
import com.elbenex.app.newhjswapp.fragmentnew.ProductSkuDialog;
import com.elbenex.app.ui.GlideImageLoader;
import com.elbenex.app.util.MyUtils;
import com.elbenex.app.webservice.GroupBuyWebService;
import com.elbenex.app.webservice.ProductWebService;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 产品详情
 */
public class ProductDetailsNewActivity extends BaseActivity implements ProductSkuDialog.Callback, SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * The view fields have no access modifier so that the generated binder in this package can
     * assign them. They are null until ButterKnife.bind runs in onCreate.
     */
    ImageView ivLeftBack;
    Button rbProduct;
    View vProduct;
    Button rbDetail;
    View vDetail;
    RelativeLayout toolbar;
    RelativeLayout layoutLoading;
    Banner banner;
    TextView tvDiscountPrice;
    TextView tvObsoleteAmount;
    TextView tvStock;
    TextView tvBV;
    TextView tvProductName;
    TextView tvDescribe;
    TextView tvTip;
    View layoutSpecificationsView;
    TextView tvSpecifications;
    LinearLayout layoutSpecifications;
    TextView tvAddress;
    LinearLayout layoutAddress;
    LinearLayout layoutProductTop;
    LinearLayout layoutGroupBuyProductMore;
    ImageView ivHeadImg;
    TextView tvFullName;
    TextView tvStillBad;
    LinearLayout layoutStillBad;
    WebView wvProduct;
    NestedScrollView nsvScroll;
    ImageView ivDateliTop;
    RelativeLayout layoutProductDetail;
    WebView wvDetail;
    TextView tvGroupBuyNumber;
    TextView tvGroupBuyAmount;
    TextView tvGroupBuyProvince;
    LinearLayout layoutGroupBuy;
    LinearLayout layoutIsGroupBuyProduct;
    ImageView ivlblimg;
    TextView tvProductCount;
    LinearLayout layoutShopping;
    TextView btAddShopping;
    TextView btBuy;
    LinearLayout layoutBottom;
    LinearLayout layoutGroupBuyTime;
    ImageView ivShare;
    RecyclerView rvGroupBuy;
    ImageView ivVideo;
    JzvdStd jsTikTok;
    SuperPlayerView superVodPlayerView;
    ImageView ivVideoBack;
    /**
     * Set to this in onCreate. It serves as the Context for every Intent built here and for the
     * group-buy list's layout manager.
     */
    Context mContext;

    /**
     * Built by getSKU from the server item list, or from the product itself when that list is
     * empty. It stays at its previous value, initially null, when neither source yields a
     * specification, and it is passed to the dialog unchanged.
     */
    List<Sku> mSkuList = null;
    /**
     * init and the buy button test the three sale objects in the order flash sale, group buy, live
     * stream, and the first non-null one wins. loadProduct instead applies each non-null one in
     * turn, so a later one's prices would overwrite an earlier one's.
     */
    FlashSales mFlashSales = null;
    GroupBuyProducts mGroupBuyProducts;
    LiveStreamProducts mLiveStreamProducts;
    List<Products> mProductsList;

    /**
     * -1 默认
     * 1 加入购物车
     * 2 立即购买
     * 3 规格（加入购物车）
     * 4 去组团
     * 5 去秒杀
     * 6 去直播
     */
    int mPurchaseType = -1;

    //商品code
    private String mProductCode = "";
    //0元购活动参数
    private boolean mIS_0_YUAN_GO = false;
    //新人专享区参数
    private boolean mIS_NEW_MEMBER_SPECIAL_ZONE = false;
    //会员专享区
    private boolean mIS_MEMBER_Gift_SPECIAL_ZONE = false;
    //会员专享礼包
    private boolean mIS_GIFT_PACKAGE_BY_MEMBER_CODE = false;
    //助力日专区活动参数
    private boolean mIS_GET_MEMBER_DAY = false;


    /**
     * Created on the first showSkuDialog call and reused afterwards. The product, SKUs and sale
     * objects it receives are therefore those present at that first call, and later reloads in
     * onResume do not pass new data to it.
     */
    private ProductSkuDialog dialog;
    /**
     * Assigned in isWXAppInstalled. The share branch calls that method before sendReq, so the
     * field is set by the time sendReq uses it.
     */
    private IWXAPI iwxapi;
    /**
     * Id of the first group in the latest loadQueryGroupBuyList result. It is null until a load
     * returns at least one group, and in that case it is still sent as an extra.
     */
    String mGroupBuyId;

    /**
     * Replaced in loadProduct by the first server product, whose price fields are then overwritten
     * with sale values. In the default path, onAdded hands this same object to the cart or order
     * screen after changing its count and color.
     */
    Products mProducts = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_product_detail);
        // Binding must come before init and the scroll listener, because both use bound views
        // straight away.
        ButterKnife.bind(this);
        mContext = this;
        setLayoutLoadingClick();
        init();

        // On every scroll event this listener re-measures the top section, shows the back-to-top
        // button once scrollY passes 1000 px, chooses the tab to highlight, and applies that
        // highlight 500 ms later through the handler.
        nsvScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Measures first so that layoutProductTopheight matches the current content before
                // the comparison below.
                viewHeight();

                if (scrollY > 1000) {
                    ivDateliTop.setVisibility(View.VISIBLE);
                } else {
                    ivDateliTop.setVisibility(View.GONE);
                }

                //实现顶部label跟随切换
                if (scrollY < layoutProductTopheight && scrollY >= 0) {
                    // The choice is only stored in the shared fields view and button. setRbView
                    // reads them when the delayed message arrives, so the latest scroll's choice
                    // is what appears. Example: with a measured top height of 1800, scrollY 900
                    // picks the product tab and scrollY 1800 picks the detail tab.
                    view = vProduct;
                    button = rbProduct;
                } else {
                    view = vDetail;
                    button = rbDetail;
                }

                // Each scroll event starts its own thread, which sleeps 500 ms and then sends
                // what=0 to the main-thread handler. A burst of events posts one message each, and
                // every one of them applies the latest view and button.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            Message message = new Message();
                            message.what = 0;
                            message.obj = 0;
                            if (handler != null) {
                                handler.sendMessage(message);
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });

         // Dims only this window. A value of 50 out of 255 sets screenBrightness to about 0.196.
         setBrightness(this, 50);

    }

    /**
     * @param activity   需要设置的activity
     * @param brightness 亮度值
     * @brief 设置当前页面亮度
     */
    public static void setBrightness(Activity activity, int brightness) {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps the 0–255 scale onto screenBrightness, whose range is 0.0–1.0. For example, 255
        // gives 1.0 and 50 gives 50/255 ≈ 0.196. Values outside 0–255 are not clamped here.
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the order, login or cart screens fetches the
        // product, stock and prices again.
        loadProduct();
        // Resumes a video that onPause paused through Jzvd.
        Jzvd.goOnPlayOnResume();
    }

    /**
     * 加载数据
     */
    private void loadProduct() {

        // Fetches on the thread pool and updates views in onPostExecute on the main thread. It
        // runs alongside loadProductsimges, and both tasks hide the same loading layout.
        new AsyncTask<Void, Void, Result>() {
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... paramses) {
                ProductWebService productWebService = new ProductWebService();
                return productWebService.doGetProduct(mProductCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                // One catch-all guards the whole update. A null result, a parse error, an empty
                // product list or a bad number stops the page fill at that point, and views set
                // before the failure keep their new values.
                try {

                    if (result.isSuccess()) {

                        // Read into a local that hides the mProductsList field. Only the first
                        // element is used below.
                        List<Products> mProductsList = result.getResponseObjectList(Products.class, "content.Products");
                        List<ProductItemListBean> mList = result.getResponseObjectList(ProductItemListBean.class, "itemlist");

                        // Rebuilds mSkuList from the item list. initSkuItemDate reads
                        // productsList.get(0) only when that item list is empty or missing.
                        initSkuItemDate(mProductsList, mList);

                        //获取价格，库存
                        if (mFlashSales != null) {
                            //秒杀
                            layoutSpecifications.setVisibility(View.GONE);
                        } else if (mGroupBuyProducts != null) {
                            //组团
                            layoutSpecifications.setVisibility(View.GONE);
                        } else if (mLiveStreamProducts != null) {
                            //直播
                            layoutSpecifications.setVisibility(View.GONE);
                        }

                        if (mProductsList != null) {
                            // 商品数据
                            mProducts = mProductsList.get(0);

                            //秒杀
                            if (mFlashSales != null) {
                                // Sale prices replace the catalogue prices on the shared product,
                                // so the price labels below and onAdded's default path both use
                                // the sale values.
                                mProducts.setDiscountPrice(mFlashSales.getDiscountPrice());
                                mProducts.setPrice(mFlashSales.getPrice());
                                mProducts.setPV(mFlashSales.getPV());
                            }
                            //组团
                            if (mGroupBuyProducts != null) {
                                mProducts.setDiscountPrice(mGroupBuyProducts.getGroupBuyPrice());
                                mProducts.setPrice(mGroupBuyProducts.getPrice());
                                mProducts.setPV(mGroupBuyProducts.getPV());
                            }
                            //直播
                            if (mLiveStreamProducts != null) {
                                mProducts.setDiscountPrice(mLiveStreamProducts.getLiveStreamPrice());
                                mProducts.setPrice(mLiveStreamProducts.getPrice());
                                mProducts.setPV(mLiveStreamProducts.getPV());
                            }

                            //0元购不能购物车
                            //判断，不展示加入购物车
                            if (mProducts.getShopKeeperProductType().equals("8")
                                    || mIS_NEW_MEMBER_SPECIAL_ZONE || mIS_MEMBER_Gift_SPECIAL_ZONE
                                    || mIS_0_YUAN_GO || mIS_GET_MEMBER_DAY || mIS_GIFT_PACKAGE_BY_MEMBER_CODE) {
                                // Product type "8" or any of the five zone flags hides both
                                // add-to-cart and share. Otherwise share is shown, and add-to-cart
                                // keeps the visibility init gave it.
                                btAddShopping.setVisibility(View.GONE);
                                ivShare.setVisibility(View.GONE);
                            } else {
                                ivShare.setVisibility(View.VISIBLE);
                            }

                            // 设置页面数据
                            //废除价格划线
                            tvObsoleteAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                            //商品现价
                            tvDiscountPrice.setText(getString(R.string.RMB) + MyUtils.onRemoveDecimal(mProducts.getDiscountPrice()));
                            //原价
                            tvObsoleteAmount.setText(getString(R.string.RMB) + MyUtils.onRemoveDecimal(mProducts.getPrice()));
                            //库存
                            tvStock.setText("库存" + MyUtils.onRemoveDecimal(mProducts.getAvailableQty()));
                            //产品名称
                            tvProductName.setText(mProducts.getProductName());

                            // Adds an inline style ending in width:100% to every img and table tag
                            // so they fit the WebView width. The same HTML goes to both the
                            // introduction and the detail WebView.
                            String html = mProducts.getDescription().replace("<img", "<img style=\"display:" + "        " + ";width:100%;\"")
                                    .replace("<table", "<table style=\"display:" + "        " + ";width:100%;\"");
                            //商品介绍
                            wvProduct.loadDataWithBaseURL(null, html,  "text/html", "utf-8", null);
                            //商品详情
                            wvDetail.loadDataWithBaseURL(null, html,  "text/html", "utf-8", null);

                            //组团
                            if (mGroupBuyProducts != null) {

                                // The group-buy entry is shown only strictly inside the sale
                                // window, so a current time equal to the start or end hides it.
                                // The flash-sale check in init differs because it includes the
                                // start.
                                long timeToStamp = DateHelper.getTimeToStamp(mGroupBuyProducts.getStartTime(), DateHelper.getSimpleDateFormat(1));
                                long timeToStamp1 = DateHelper.getTimeToStamp(mGroupBuyProducts.getEndTime(), DateHelper.getSimpleDateFormat(1));
                                long timeToStamp2 = DateHelper.getTimeToStamp(DateHelper.getDateTime(), DateHelper.getSimpleDateFormat(4));

                                if (timeToStamp2 > timeToStamp && timeToStamp2 < timeToStamp1) {
                                    layoutGroupBuy.setVisibility(View.VISIBLE);
                                } else {
                                    layoutGroupBuy.setVisibility(View.GONE);
                                }

                                // Overrides the discount price text set just above with the
                                // group-buy price label.
                                tvDiscountPrice.setText("团购价¥ " + mGroupBuyProducts.getGroupBuyPrice());
                                String availableQty = mGroupBuyProducts.getAvailableQty();
                                String balance = mGroupBuyProducts.getBalance();
                                // The displayed stock is AvailableQty minus Balance, so 100 and 30
                                // show 70. A value that is not an integer string throws
                                // NumberFormatException, which the outer catch absorbs, leaving
                                // the remaining group-buy views unset.
                                int i = Integer.parseInt(availableQty);
                                int i1 = Integer.parseInt(balance);
                                int i2 = i - i1;
                                tvStock.setText("库存" + i2);
                                String price = mGroupBuyProducts.getPrice();
                                // Savings are Price minus GroupBuyPrice as doubles, so 100 and 80
                                // give 20.0, which PriceHelper then formats for the label.
                                double v = Double.parseDouble(price);
                                String groupBuyPrice = mGroupBuyProducts.getGroupBuyPrice();
                                double v1 = Double.parseDouble(groupBuyPrice);
                                double v2 = v - v1;

                                tvGroupBuyNumber.setText(mGroupBuyProducts.getNeedQty() + "人团");
                                tvGroupBuyAmount.setText("¥" + mGroupBuyProducts.getGroupBuyPrice());
                                tvGroupBuyProvince.setText("立即省" + PriceHelper.priceText(PriceHelper.price(v2)));
                                layoutIsGroupBuyProduct.setVisibility(View.VISIBLE);
                            } else {
                                layoutIsGroupBuyProduct.setVisibility(View.GONE);
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Unconstrained measured height of the top section in pixels, 0 until viewHeight first runs.
     * The scroll listener uses it as the boundary between the two tabs, and the detail tab uses it
     * as its scroll target.
     */
    int layoutProductTopheight = 0;

    private void viewHeight() {
        // UNSPECIFIED specs make measure return the height the section wants with no limit, not
        // the height it was given on screen.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // 需要设置，否则无法获得高度
        layoutProductTop.measure(w, h);
        // 取控件当前的高度
        layoutProductTopheight = layoutProductTop.getMeasuredHeight();
    }

    /**
     * The tab chosen by the most recent scroll event. It is written and read on the main thread
     * and stays null until the first scroll.
     */
    View view = null;
    Button button = null;

    /**
     * The no-argument Handler constructor uses the looper of the thread that creates the activity,
     * the main thread. setRbView therefore runs where it may touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                if (this == null)
                    return;
                setRbView(view, button);

            }
        }
    };

    /**
     * Hides both underlines and sets both labels to the dark color, then shows the given underline
     * and colors the given label. Both arguments must be non-null because they are dereferenced.
     */
    private void setRbView(View view, Button button) {
        View[] vs = new View[]{vProduct, vDetail};
        Button[] bs = new Button[]{rbProduct, rbDetail};
        for (int i = 0; i < 2; i++) {
            vs[i].setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < 2; i++) {
            bs[i].setTextColor(Color.parseColor("#151515"));
        }
        button.setTextColor(Color.parseColor("#F29D29"));
        view.setVisibility(View.VISIBLE);
    }

    private void init() {

        // The product and list start out empty. loadProduct, triggered from onResume after
        // onCreate, fills in real data.
        mProducts = new Products();
        mProductsList = new ArrayList<>();
        // Fills the cart badge from the local database before any network load starts.
        getShoppingCount();

        Intent intent = getIntent();
        // Null when the extra is missing. Both web services then receive null as the code, and the
        // share branch's empty-string check does not catch it.
        mProductCode = intent.getStringExtra("PRODUCT_CODE");
        //是否是0元购
        mIS_0_YUAN_GO = intent.getBooleanExtra("IS_0_YUAN_GO", false);
        //新人专享区
        mIS_NEW_MEMBER_SPECIAL_ZONE = intent.getBooleanExtra("IS_NEW_MEMBER_SPECIAL_ZONE", false);
        //会员专享区
        mIS_MEMBER_Gift_SPECIAL_ZONE = intent.getBooleanExtra("IS_MEMBER_Gift_SPECIAL_ZONE", false);
        //会员专享礼包
        mIS_GIFT_PACKAGE_BY_MEMBER_CODE = intent.getBooleanExtra("IS_GIFT_PACKAGE_BY_MEMBER_CODE", false);
        //助力日专区
        mIS_GET_MEMBER_DAY = intent.getBooleanExtra("IS_GET_MEMBER_DAY", false);
        //秒杀商品
        mFlashSales = (FlashSales) intent.getSerializableExtra("FlashSales");
        //组团商品
        mGroupBuyProducts = (GroupBuyProducts) intent.getSerializableExtra("SGROUPBUYPRODUCTS");
        //直播商品
        mLiveStreamProducts = (LiveStreamProducts) intent.getSerializableExtra("LiveStreamProducts");

        //秒杀商品
        if (mFlashSales != null) {
            // A flash sale in progress, with the start included and the end excluded, shows the
            // buy bar. Before or after that window the bar is hidden and the group-buy time layout
            // is shown instead.
            long timeToStamp = DateHelper.getTimeToStamp(mFlashSales.getStartTime(), DateHelper.getSimpleDateFormat(1));
            long timeToStamp1 = DateHelper.getTimeToStamp(mFlashSales.getEndTime(), DateHelper.getSimpleDateFormat(1));
            long timeToStamp2 = DateHelper.getTimeToStamp(DateHelper.getDateTime(), DateHelper.getSimpleDateFormat(4));

            if (timeToStamp <= timeToStamp2 && timeToStamp2 < timeToStamp1) {
                layoutBottom.setVisibility(View.VISIBLE);
            } else {
                layoutGroupBuyTime.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
            }
            // Flash-sale items can never go into the cart or be shared, whatever the time window.
            btAddShopping.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);

        } else if (mGroupBuyProducts != null) {
            //组团商品
            loadQueryGroupBuyList();
            layoutShopping.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
            ivShare.setVisibility(View.VISIBLE);

        } else if (mLiveStreamProducts != null) {
            //直播商品
            layoutBottom.setVisibility(View.VISIBLE);
            // Live-stream items keep only the buy button, and onViewClicked maps that button to
            // purchase type 6.
            btAddShopping.setVisibility(View.GONE);
            layoutShopping.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);

        } else {
            //普通商品
            btAddShopping.setVisibility(View.VISIBLE);
        }

        // Both WebViews are configured here, before onResume's loadProduct loads HTML into them.
        WebViewInit(wvDetail);
        WebViewInit(wvProduct);
        loadProductsimges();
    }

    private void getShoppingCount() {

        // Adds up ProductCount over every Products row saved by LitePal. An empty table shows 0.
        int productCount = 0;
        List<Products> shoppingCartBeanList = LitePal.findAll(Products.class);
        for (Products shoppingCartBean : shoppingCartBeanList) {
            productCount += shoppingCartBean.getProductCount();
        }
        tvProductCount.setText("" + productCount);

    }

    public void onViewClicked(View view) {
        // Re-measures the top section on every click, so the detail tab scrolls to the current
        // height.
        viewHeight();
        Intent intent = null;
        Bundle bundle = new Bundle();
        // The bundle always carries mProducts, but only the group-buy list and layoutStillBad
        // branches attach it to their intents.
        bundle.putSerializable("PRODUCT_CODE", mProducts);
        switch (view.getId()) {
            case R.id.ivLeftBack:
                //返回
                finish();
                break;
            case R.id.btAddShopping:
                //加入购物车
                if (goLogin()) {
                    return;
                }
                // Type 1 makes onAdded save the chosen item to the local cart.
                mPurchaseType = 1;
                if (mProducts != null) {
                    showSkuDialog();
                }
                break;
            case R.id.btBuy:
                //立即购买

                if (goLogin()) {
                    return;
                }

                //秒杀商品
                if (mFlashSales != null) {
                    // Uses the same priority as init: flash sale gives 5 and live stream gives 6.
                    // Everything else, including a group-buy product, gives 2.
                    mPurchaseType = 5;
                }
                //直播商品
                else if (mLiveStreamProducts != null) {
                    // 直播商品
                    mPurchaseType = 6;
                } else {
                    // 普通商品;
                    mPurchaseType = 2;
                }

                if (mProducts != null) {
                    showSkuDialog();
                } else {
                    onAdded(null, 1, true);
                }
                break;

            case R.id.layoutSpecifications:
                //规格

                if (goLogin()) {
                    return;
                }

                // Type 3 is handled like type 1 in onAdded, so picking a specification also adds
                // the item to the cart.
                mPurchaseType = 3;
                //弹出规格
                showSkuDialog();
                break;
            case R.id.ivShare:
                //分享
                String info = "";
                // The invite code is the stored profile code when signed in, and empty otherwise.
                if (Rest.getInstance().isSignIn()) {
                    info = SPStaticUtils.getString("sMemberProfileCode");
                }

                // isWXAppInstalled returns true when WeChat is missing. It also creates the iwxapi
                // instance that sendReq below uses.
                if(isWXAppInstalled()){
                    setToastTips("请先下载安装微信客户端");
                    return;
                }

                if ("".equals(mProductCode)) {
                    return;
                }
                String path = "";
                // Group-buy shares open the group-buy page with the group-buy product id, and all
                // others open the product page. Example: code A1 and invite code X give
                // /pages/second/productdetail?code=A1&inviteCode=X.
                if (mGroupBuyProducts != null) {
                    //组团分享根据产品ID
                    path = String.format("/pages/second/groupbuydetail?groupbuyproductid=%s&code=%s&inviteCode=%s", mGroupBuyProducts.getGroupBuyProductId(), mProductCode, info);
                } else {
                    path = String.format("/pages/second/productdetail?code=%s&inviteCode=%s", mProductCode, info);
                }
                Log.i("TAG", "miniPath: 》》》》》》》》》》》》》" + path);

                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = Constants.WXMini_ID; // 填小程序原始id

                req.path =path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = ApiConfig.MINI_PROGRAM_TYPE;// 可选打开 开发版，体验版和正式版  0正式版\2开发版\1体验版

                iwxapi.sendReq(req);

                // After the mini-program request, WeChat's launcher screen is started in a new
                // task.
                goWeChatActivity();

                break;
            case R.id.rbProduct:
                //分类跳转
                nsvScroll.scrollTo(0, layoutProductTop.getTop());
                setRbView(vProduct, rbProduct);
                break;
            case R.id.rbDetail:
                //分类跳转
                nsvScroll.scrollTo(0, layoutProductTopheight);
                setRbView(vDetail, rbDetail);
                break;
            case R.id.ivDateliTop:
                // 返回顶部
                nsvScroll.scrollTo(0, layoutProductTop.getTop());
                break;
            case R.id.layoutAddress:
                //地址

                break;
            case R.id.layoutGroupBuyProductMore:
                //查看全部团购活动
                if (goLogin()) {
                    return;
                }
                // The intent is started by the shared code after the switch.
                intent = new Intent(mContext, GroupBuyProductMoreActivity.class);
                bundle.putSerializable("SGROUPBUYPRODUCTS", mGroupBuyProducts);
                bundle.putSerializable("Products", mProducts);
                intent.putExtras(bundle);

                break;
            case R.id.layoutStillBad:
                //还不够去拼团
                if (goLogin()) {
                    return;
                }
                intent = new Intent(mContext, AssembleDetailsActivity.class);

                bundle.putSerializable("Products", mProducts);
                intent.putExtras(bundle);
                // mGroupBuyId is null until loadQueryGroupBuyList has found a group.
                intent.putExtra("mGroupBuyId", mGroupBuyId);

                break;
            case R.id.layoutGroupBuy:
                //团购 普通购买
                if (goLogin()) {
                    return;
                }

                //组团
                mPurchaseType = 4;
                // Type 4 routes the dialog result to goPayGroupBuy.
                showSkuDialog();

                break;

            // Opens the main screen's cart tab (3); the code at the end starts it and finishes here.
            case R.id.layoutShopping:
                intent = new Intent(mContext, FirstNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TAB", 3);
                break;

            case R.id.ivVideo:
                // Plays videoUrl in the inline player with looping on. The ivVideoBack branch
                // stops it and hides the player again.
                JZDataSource jzDataSource = new JZDataSource(videoUrl);
                jzDataSource.looping = true;
                jsTikTok.setUp(jzDataSource, 0);
                jsTikTok.startVideo();

                jsTikTok.setVisibility(View.VISIBLE);
                ivVideoBack.setVisibility(View.VISIBLE);

                break;

            case R.id.ivVideoBack:
                // Releases every Jzvd player, not just jsTikTok.
                Jzvd.releaseAllVideos();//不播放视频
                ivVideoBack.setVisibility(View.GONE);
                jsTikTok.setVisibility(View.GONE);
                break;

            default:
                break;
        }
        // btBuy never builds an intent.
        if (intent == null || view.getId() == R.id.btBuy) {
            return;
        }
        // Reached only when a branch built an intent.
        startActivity(intent);
        if (view.getId() == R.id.layoutShopping) {
            finish();
        }
    }

    /**
     * @Function isWXAppInstalled
     * @说明------判断是否未安装微信
     */
    public boolean isWXAppInstalled() {
        // Creates and registers a new IWXAPI on every call and replaces the field with it.
        // Registration uses Constants.APP_NEW_ID.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        iwxapi.registerApp(Constants.APP_NEW_ID);
        // Negated, so true means WeChat is not installed.
        return !iwxapi.isWXAppInstalled();
    }

    /**
     * @Function goWeChatActivity
     * @说明------跳转到微信界面
     */
    public void goWeChatActivity() {
        // An explicit component is used, so startActivity throws ActivityNotFoundException when
        // that component cannot be resolved on the device.
        ComponentName cmp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);

    }

    /**
     * Builds a one-item order with count 1 and starts OrderFormNewActivity with request code 1,
     * which onActivityResult uses to refresh the group list. mGroupBuyProducts must be non-null
     * even when a SKU is given, because its id is always read.
     */
    private void goPayGroupBuy(Sku sku) {

        String productCode = "";
        String newProductCode = "";
        String groupBuyPrice = "";
        String newGroupBuyPrice = "";
        String productName = "";
        String newProductName = "";
        String pv = "";
        String newPv = "";
        String image = "";
        String newImage = "";

        if (sku != null) {
            //规格
            productCode = sku.getProductCode();
            // With a SKU, the SKU's own discount price is used as the group price. The flash-sale
            // and live-stream paths instead keep the sale object's price.
            groupBuyPrice = sku.getDiscountPrice();
            productName = sku.getProductName();
            pv = sku.getPV();
            image = sku.getImage();
        } else {
            //默认
            productCode = mGroupBuyProducts.getProductCode();
            groupBuyPrice = mGroupBuyProducts.getGroupBuyPrice();
            productName = mGroupBuyProducts.getProductName();
            pv = mGroupBuyProducts.getPV();
            image = mGroupBuyProducts.getImage();
        }

        newProductCode = productCode;
        newGroupBuyPrice = groupBuyPrice;
        newProductName = productName;
        newPv = pv;
        newImage = image;

        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, OrderFormNewActivity.class);

        Products products = new Products();
        products.setProductName(newProductName);
        products.setDiscountPrice(newGroupBuyPrice);
        products.setProductCount(1);
        products.setProductCode(newProductCode);
        products.setColor("");
        products.setImage(newImage);
        products.setPV(newPv);

        List<Products> mList = new ArrayList<>();
        mList.add(products);
        // The isGroupBuy flag and the group-buy product id tell the order screen this is a group
        // order.
        intent.putExtra("SGROUPBUYPRODUCTSID", mGroupBuyProducts.getGroupBuyProductId());
        intent.putExtra("isGroupBuy", true);

        bundle.putSerializable("ProductNew", (Serializable) mList);

        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the group order started by goPayGroupBuy uses request code 1. A successful return
        // reloads the groups so joined counts update.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (mGroupBuyProducts != null) {
                    loadQueryGroupBuyList();
                }
            }
        }
    }

    /**
     * Returns true when the user was sent to log in and this activity is finishing, and every
     * caller stops in that case.
     */
    private Boolean goLogin() {
        if (!Rest.getInstance().isSignIn()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }
        return false;
    }

    private void showSkuDialog() {
        // Guards against an unloaded product. In the current flow mProducts is set in init, so it
        // is normally non-null by this point.
        if (mProducts == null) {
            return;
        }
        if (dialog == null) {
            dialog = new ProductSkuDialog(this);
            //判断
            boolean isHasCoupon = false;
            // isHasCoupon is true only when none of the five zone flags is set.
            if (!this.mIS_0_YUAN_GO && !this.mIS_NEW_MEMBER_SPECIAL_ZONE
                    && !this.mIS_MEMBER_Gift_SPECIAL_ZONE && !this.mIS_GIFT_PACKAGE_BY_MEMBER_CODE && !this.mIS_GET_MEMBER_DAY) {
                isHasCoupon = true;
            }
            dialog.setData(mProducts, mSkuList, mFlashSales, mGroupBuyProducts, mLiveStreamProducts, isHasCoupon, this);
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Video link of the last image record from loadProductsimges. An empty value means no video,
     * and the play icon appears only on banner page 0 when the value is non-empty.
     */
    String videoUrl = "";

    private void initBanner(List<String> list) {
        //设置样式
        banner.setBannerStyle(2);
        //设置加载器
        banner.setImageLoader(new GlideImageLoader());
        //设图片集合
        banner.setImages(list);

        //设置监听
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //对应ViewPager的滑动事件
                if (position == 0) {

                    // Page 0 is the only page that offers the video, so the play icon hides on
                    // every other page.
                    if (!"".equals(videoUrl)) {
                        ivVideo.setVisibility(View.VISIBLE);
                    } else {
                        ivVideo.setVisibility(View.GONE);
                    }
                } else {
                    ivVideo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        //轮播图开始播放
        banner.start();
    }

    /**
     * 获取规格
     *
     * @param productsList
     * @param list
     */
    private void initSkuItemDate(List<Products> productsList, List<ProductItemListBean> list) {

        // A non-empty item list is used as is. Otherwise the product itself becomes the only SKU,
        // unless its specification JSON is exactly "{}".
        if (list != null && list.size() > 0) {
            getSKU(list);
        } else {
            if (list == null) {
                list = new ArrayList<>();
            }
            //如果属于单品且规格Json等于“{}”将不要list添加到选项
            if (list.size() <= 0 && !(productsList.get(0).getSpecificationJson().equals("{}"))) {
                // In this branch list is already empty. The first product is copied field by field
                // through Gson into a one-item list. When the specification is "{}", nothing
                // happens and mSkuList keeps its previous value.
                list.clear();

                ProductItemListBean productItemListBean = new ProductItemListBean();
                productItemListBean = BeanModelHelper.getInstance().assignmentGson(productsList.get(0), ProductItemListBean.class);
                list.add(productItemListBean);
                getSKU(list);
            }
        }
    }

    private void getSKU(List<ProductItemListBean> list) {
        // Rebuilt from scratch on each call. Items whose specification is exactly "{}" are
        // skipped, and each other item becomes one Sku.
        mSkuList = new ArrayList<>();
        for (ProductItemListBean bean : list) {
            if (bean.getSpecificationJson().equals("{}")) {
                continue;
            }

            Sku sku1 = new Sku();
            sku1 = BeanModelHelper.getInstance().assignmentGson(bean, Sku.class);
            JSONObject mSpecification = new JSONObject();
            JSONArray Specifications = new JSONArray();
            try {
                // 将json转换为Gson对象
                Gson gson = new Gson();
                // A parse failure or a null list lands in the catch blocks and leaves
                // mSpecification empty. That item is still added, with specification "{}".
                Specifications mSpecifications = gson.fromJson(bean.getSpecificationJson(), new TypeToken<Specifications>() {
                }.getType());  // 这种方式可以转换泛型类
                final List<Specifications> liSpecificationsListBean = mSpecifications.getSpecifications();
                for (Specifications bean2 : liSpecificationsListBean) {
                    // Keeps only pairs where both name and value are non-empty. Example: (Color,
                    // Red) and (Size, "") give
                    // {"Specifications":[{"name":"Color","value":"Red"}]}.
                    if (!bean2.getName().equals("") && !bean2.getValue().equals("")) {
                        JSONObject specifications = new JSONObject();

                        specifications.put("name", bean2.getName());
                        specifications.put("value", bean2.getValue());
                        Specifications.put(specifications);
                    }
                }
                // When no pair survives, the key is left out and the stored JSON becomes "{}".
                if (Specifications.length() > 0) {
                    mSpecification.put("Specifications", Specifications);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.i("TAG", "getSKU:没转之后 >>>>>>>>>>>>" + mSpecification.toString());
            Log.i("TAG", "getSKU:没转之前 >>>>>>>>>>>>" + bean.getSpecificationJson());
            // The rewritten JSON replaces the copied one, so the dialog sees only the filtered
            // pairs.
            sku1.setSpecificationJson(mSpecification.toString());

            //有规格的产品加入Sku
            mSkuList.add(sku1);

        }


    }

    private void loadProductsimges() {

        new AsyncTask<Void, Void, Result>() {
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... paramses) {
                ProductWebService productWebService = new ProductWebService();
                return productWebService.doGetProductImage(mProductCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Also hides the loading layout that loadProduct showed, so whichever task
                // finishes first hides it.
                loadingHide();
                if (result.isSuccess()) {
                    List<TopPICs> mlist = result.getResponseObjectList(TopPICs.class, "content.ProductImages");
                    if (mlist != null) {
                        List<String> list = new ArrayList<>();

                        for (TopPICs beansList : mlist) {
                            String image = beansList.getImage();
                            list.add(image);
                            // Overwritten for each record, so the last record's video value is the
                            // one kept.
                            videoUrl = beansList.getVideo();
                        }

                        if (!"".equals(videoUrl)) {
                            ivVideo.setVisibility(View.VISIBLE);
                        } else {
                            ivVideo.setVisibility(View.GONE);
                        }

                        // onPostExecute already runs on the main thread, so runOnUiThread runs the
                        // banner setup immediately.
                        runOnUiThread(() -> {
                            //加载轮播图片
                            initBanner(list);
                        });

                    }

                }
            }

        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void loadQueryGroupBuyList() {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {

                // Called from init and again after a group order returns with RESULT_OK. The
                // numeric arguments are passed as given.
                return new GroupBuyWebService().doQueryGroupBuyList(mGroupBuyProducts.getGroupBuyProductId(), mProductCode, 1, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Only NumberFormatException is caught here.
                try {
                    if (result.isSuccess()) {
                        List<GroupBuys> mGroupBuysList = result.getResponseObjectList(GroupBuys.class, "content.GroupBuys");
                        if (mGroupBuysList != null && mGroupBuysList.size() > 0) {

                            rvGroupBuy.setVisibility(View.VISIBLE);
                            GroupBuysAdapternew groupBuyAdapter = new GroupBuysAdapternew(mGroupBuysList);

                            rvGroupBuy.setLayoutManager(new LinearLayoutManager(mContext));
                            rvGroupBuy.setAdapter(groupBuyAdapter);
                            // A new adapter is created on each load, so earlier click listeners go
                            // away with the old adapter.
                            groupBuyAdapter.notifyDataSetChanged();

                            GroupBuys mBean = mGroupBuysList.get(0);
                            // Only the first group's id is kept, and both layoutStillBad and the
                            // list rows use it.
                            mGroupBuyId = mBean.getGroupBuyId();

                            //item点击事件
                            groupBuyAdapter.setOnItemChildClickListener((adapter, view, position) -> {

                                if (goLogin()) {
                                    return;
                                }

                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(mContext, AssembleDetailsActivity.class);
                                bundle.putSerializable("Products", mProducts);
                                intent.putExtras(bundle);
                                // Sends mGroupBuyId, the first group's id, whichever row was
                                // tapped.
                                intent.putExtra("mGroupBuyId", mGroupBuyId);
                                startActivity(intent);

                            });
                        } else {
                            //没有团购列表，隐藏
                            rvGroupBuy.setVisibility(View.GONE);
                        }

                    }

                } catch (NumberFormatException b) {
                    b.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onAdded(Sku sku, int quantity, boolean isDefault) {


        // Called by ProductSkuDialog with the chosen SKU and quantity. It does nothing until a
        // product is set.
        if (mProducts == null) {
            return;
        }

        Products mProductNew = new Products();

        String mColor = "";

        double i = 0;

        // The default path reuses mProducts itself, so setting the count and clearing the color
        // also change the page's shared product.
        if (sku == null || isDefault) {
            //默认
            i = strToDouble(mProducts.getAvailableQty());
            mColor = mProducts.getSpecification();
            mProductNew = mProducts;
            mProductNew.setProductCount(quantity);
            mProductNew.setColor("");
        } else {
            //规格
            i = strToDouble(sku.getAvailableQty());
            List<SkuAttribute> attributes = sku.getAttributes();
            StringBuilder sb = new StringBuilder();
            for (int index = 0; index < attributes.size(); index++) {
                if (index != 0) {
                    sb.append("　");
                }
                sb.append("\"" + attributes.get(index).getValue() + "\"");
            }
            mColor = sb.toString();
            mProductNew = BeanModelHelper.getInstance().assignmentGson(sku, Products.class);
            mProductNew.setProductCount(quantity);
            mProductNew.setColor(sb.toString());

        }

        // Stock of zero or less stops here, before the specification label changes. A null or
        // non-numeric stock string throws from strToDouble instead.
        if (0 >= i) {
            return;
        }


        tvSpecifications.setText(mColor);

        if (mProductNew == null) {
            return;
        }

        List<Products> mList = new ArrayList<>();
        mList.add(mProductNew);

        switch (mPurchaseType) {
            case 1:
            case 3:
                //判断，购物车已经存在此商品，只改变购买数
                List<Products> products = LitePal.where("ProductCode=?", mProductNew.getProductCode()).find(Products.class);
                if (products.size() == 1) {
                    mProductNew.updateAll("ProductCode=?", mProductNew.getProductCode());
                } else {
                    mProductNew.save();
                }
                setToastTips(mContext, "成功加入购物车");
                break;
            case 2:
                //选择规格直接购买
                Bundle bundle = new Bundle();
                Intent intent = new Intent(mContext, OrderFormNewActivity.class);

                bundle.putBoolean("IS_0_YUAN_GO", mIS_0_YUAN_GO);
                bundle.putBoolean("IS_NEW_MEMBER_SPECIAL_ZONE", mIS_NEW_MEMBER_SPECIAL_ZONE);
                bundle.putBoolean("IS_MEMBER_Gift_SPECIAL_ZONE", mIS_MEMBER_Gift_SPECIAL_ZONE);
                bundle.putBoolean("IS_GIFT_PACKAGE_BY_MEMBER_CODE", mIS_GIFT_PACKAGE_BY_MEMBER_CODE);
                bundle.putBoolean("IS_GET_MEMBER_DAY", mIS_GET_MEMBER_DAY);

                bundle.putSerializable("ProductNew", (Serializable) mList);

                intent.putExtras(bundle);
                // An empty FlashSaleId marks a normal purchase.
                intent.putExtra("FlashSaleId", mFlashSales != null ? mFlashSales.getFlashSaleId() : "");
                startActivity(intent);

                break;
            case 4:
                //组团直接购买
                goPayGroupBuy(sku);
                break;
            case 5:
                //秒杀
                goPayFlashSales(sku);

                break;
            case 6:
                //直播
                goZhiBo(sku);
                break;
            default:
                break;
        }

        // Refreshes the cart badge after every path that passed the checks above, including those
        // that just opened an order screen.
        getShoppingCount();

    }

    /**
     * Builds a one-item order with count 1 at the live-stream price, whether or not a SKU was
     * picked. Only code, name, PV and image come from the SKU.
     */
    private void goZhiBo(Sku sku) {

        String productCode = "";
        String newProductCode = "";

        String productName = "";
        String newProductName = "";

        String image = "";
        String newImage = "";

        String mPrice = "";
        String newPrice = "";
        String mPV = "";
        String newPV = "";

        if (sku != null) {
            //规格
            productCode = sku.getProductCode();
            productName = sku.getProductName();
            mPV = sku.getPV();
            image = sku.getImage();

            mPrice = mLiveStreamProducts.getLiveStreamPrice();

        } else {
            //默认
            productCode = mLiveStreamProducts.getProductCode();
            productName = mLiveStreamProducts.getProductName();
            mPV = mLiveStreamProducts.getPV();
            image = mLiveStreamProducts.getImage();
            mPrice = mLiveStreamProducts.getLiveStreamPrice();
        }

        newProductCode = productCode;
        newProductName = productName;
        newPV = mPV;
        newImage = image;
        newPrice = mPrice;

        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, OrderFormNewActivity.class);

        Products products = new Products();
        products.setProductName(newProductName);
        products.setDiscountPrice(newPrice);
        products.setProductCount(1);
        products.setProductCode(newProductCode);
        products.setColor("");
        products.setImage(newImage);
        products.setPV(newPV);

        List<Products> mList = new ArrayList<>();
        mList.add(products);
        // The live-stream product id tells the order screen which sale the order belongs to, and
        // it is empty when there is no live-stream product.
        intent.putExtra("sLiveStreamProductsId", mLiveStreamProducts != null ? mLiveStreamProducts.getLiveStreamProductId() : "");

        bundle.putSerializable("ProductNew", (Serializable) mList);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Builds a one-item order with count 1 at the flash-sale discount price. A chosen SKU supplies
     * code, name, PV and image, and mFlashSales must be non-null on both paths.
     */
    private void goPayFlashSales(Sku sku) {


        String productCode = "";
        String newProductCode = "";

        String flashSalesPrice = "";
        String newFlashSalesPrice = "";

        String productName = "";
        String newProductName = "";

        String pv = "";
        String newPv = "";

        String image = "";
        String newImage = "";

        if (sku != null) {
            //规格
            productCode = sku.getProductCode();
            flashSalesPrice = mFlashSales.getDiscountPrice();
            productName = sku.getProductName();
            pv = sku.getPV();
            image = sku.getImage();
        } else {
            //默认
            productCode = mFlashSales.getProductCode();
            flashSalesPrice = mFlashSales.getDiscountPrice();
            productName = mFlashSales.getProductName();
            pv = mFlashSales.getPV();
            image = mFlashSales.getImage();
        }

        newProductCode = productCode;
        newFlashSalesPrice = flashSalesPrice;
        newProductName = productName;
        newPv = pv;
        newImage = image;

        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, OrderFormNewActivity.class);

        Products products = new Products();
        products.setProductName(newProductName);
        products.setDiscountPrice(newFlashSalesPrice);
        products.setProductCount(1);
        products.setProductCode(newProductCode);
        products.setColor("");
        products.setImage(newImage);
        products.setPV(newPv);

        List<Products> mList = new ArrayList<>();
        mList.add(products);
        intent.putExtra("FlashSaleId", mFlashSales != null ? mFlashSales.getFlashSaleId() : "");

        bundle.putSerializable("ProductNew", (Serializable) mList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private double strToDouble(String mAvailableQty) {
        // Throws NullPointerException for null and NumberFormatException for non-numeric text, and
        // onAdded catches neither.
        return Double.parseDouble(mAvailableQty);
    }

    /**
     * 初始化WebView
     */
    private void WebViewInit(WebView webView) {
        // Wide viewport with overview mode fits the page to the screen width. The plain
        // WebViewClient keeps link navigation inside this WebView.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        //设置html文字大小为最大
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clears saved playback progress before pausing the player, so a later play does not
        // resume from a stored position.
        JZUtils.clearSavedProgress(this, null);
        Jzvd.goOnPlayOnPause();
    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press, for example to
        // leave full screen. Only otherwise does the activity handle back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if showSkuDialog ran at least once.
        if (dialog != null) {
            dialog.cancel();
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onStartFullScreenPlay() {
        // Full-screen play from superVodPlayerView hides the toolbar and the bottom bar.
        toolbar.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        // Restores both to visible, even when init had hidden layoutBottom for this sale type.
        toolbar.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickSmallReturnBtn() {
        // Resets the player before hiding it so that playback stops.
        superVodPlayerView.resetPlayer();
        superVodPlayerView.setVisibility(View.GONE);
    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }
}
