/*
 * Shows one product's details. It reads the product code and a zero-price flag from the launching
 * intent, then starts four background loads whose results fill views and fields on the main
 * thread: banner images, the product itself, a list of recommended products, and the member
 * profile when the user is signed in. onclicks depends on what those loads have delivered: list
 * holds the product once loadProduct succeeds, and IsMemberLoad and bIsSync come from the profile.
 * The cart badge count is read from ProductDBHelper and is refreshed through
 * CartItemCountChangedListener, which the product dialog is given as a callback.
 */
package com.elbenex.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.adapter.Best_Detalls_SellersViewsAdapter;
import com.elbenex.app.adapter.ProductDetailsAdapter;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Cart;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.TopPICs;
import com.elbenex.app.fragment.CartFragment;
import com.elbenex.app.fragment.ProductsDiglogFragment;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.sql.ProductDBHelper;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.elbenex.app.webservice.ProductWebService;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity  implements CartItemCountChangedListener {
    Context context;
    private ProgressDialog progressDialog;
    LinearLayout Refresh;

    TextView tv_Commodity;
    TextView tv_Details;
    LinearLayout lt_CommodityAndDetails;

    RollPagerView roll_view_pager;

    TextView tv_ProductName;
    TextView tv_Simple;
    TextView tv_Price;

    RecyclerView ProductDailylist;
    WebView webView;

    RelativeLayout cartButton;
    TextView product_Count;

    TextView shopping_cart;
    TextView buy_immediately;

    LinearLayout layout_Title;
    ImageView ImgSellOut;

    App app;
    /**
     * Holds the product returned by loadProduct, and onclicks reads only element 0. It stays empty
     * until that load succeeds, and the add-to-cart and buy buttons check it before use.
     */
    List<Products> list = new ArrayList<>();
    /**
     * Never null after init, which replaces a missing extra with an empty string.
     */
    String ProductCode = "";

    /**
     * Taken from the IS_0_YUAN_GO intent extra. When true, the price shows as 0.00, the
     * add-to-cart button is hidden, and buy goes straight to the order screen with a one-item
     * cart.
     */
    private boolean mIS_0_YUAN_GO = false;
    private double rate = 0.00;
    /**
     * Set to true only after the member profile returns at least one entry. Until then, the normal
     * buy button does nothing.
     */
    boolean IsMemberLoad = false;

    Best_Detalls_SellersViewsAdapter pagerViewsAdapter;

    /**
     * The product's HTML description from loadProduct, shown in webView when the details tab is
     * picked.
     */
    String mProductDetailsUri;

    /**
     * Refers to the same object as list.get(0), and the zero-price buy path changes its price in
     * place.
     */
    Products mProducts;

    ProductDBHelper productDBHelper;
    int count = 0;
    /**
     * Parsed from the member profile's IsSync value and passed to the product dialog. It stays
     * false if the profile is not loaded.
     */
    boolean bIsSync = false;
    private ProductDetailsAdapter mAdapter;
    /**
     * Backing list for mAdapter. It is filled by loadLove, and the adapter is notified afterwards.
     */
    List<Products> mProductsList;
    List<Products> mProductsesList;

String url3 = "http://img2.imgtn.bdimg.com/it/u=3123382737,2199851626&fm=214&gp=0.jpg";
    String url2 = "http://img4.duitang.com/uploads/item/201312/05/20131205172252_kTASa.jpeg";
    String url1 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1514010606&di=372a4144eedb812987b6c77d8bf9ae24&imgtype=jpg&er=1&src=http%3A%2F%2Fp2.gexing.com%2Fshaitu%2F20121005%2F1944%2F506ec82a3835a.jpg";

    private List<String> top = new ArrayList<String>(Arrays.asList(url1, url2, url3));
    List<TopPICs> topPiclist = new ArrayList<TopPICs>();

    /**
     * setContentView has to run before ButterKnife.bind, and bind before init, because init uses
     * the bound view fields right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        context = this;
        init();
    }

    public void init() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);

        // getStringExtra returns null when the extra is absent, so the null check below gives the
        // web service calls an empty code instead.
        ProductCode = getIntent().getStringExtra("PRODUCT_CODE");
        mIS_0_YUAN_GO = getIntent().getBooleanExtra("IS_0_YUAN_GO", false);
        if (ProductCode == null) {
            ProductCode = "";
        }

        // Recommended products are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        ProductDailylist.setLayoutManager(gridLayoutManager);
        ProductDailylist.setHasFixedSize(true);
        // Nested scrolling is turned off so this list does not scroll on its own.
        ProductDailylist.setNestedScrollingEnabled(false);

        mProductsList = new ArrayList<>();

        app = (App) getApplication();
        productDBHelper = ProductDBHelper.getInstance();
        // The badge is shown only when the local database already holds products.
        // onCartItemCountChanged queries the count again, so the value passed here does not change
        // the text.
        count = productDBHelper.queryAllProductCodeByCount();
        if (count > 0) {
            product_Count.setVisibility(View.VISIBLE);
            onCartItemCountChanged(count);
        }
        // The commodity tab starts selected; onclicks swaps these two backgrounds when the tabs
        // are tapped.
        tv_Commodity.setBackground(getResources().getDrawable(R.mipmap.top_bg3));
        tv_Details.setBackground(null);

        webConfig();
        // The four loads run in parallel on the thread pool, so their results can arrive in any
        // order. onclicks copes with a product or profile that has not arrived yet.
        loadTopPic(ProductCode);
        loadProduct(ProductCode);
        loadLove();
        if (Rest.getInstance().isSignIn()) {
            loadMemberProfileWeb();
        }

        // loadLove was started above, but its onPostExecute runs on the main thread only after
        // init returns, so mAdapter is already assigned when it calls notifyDataSetChanged.
        mAdapter = new ProductDetailsAdapter(context, mProductsList);
        ProductDailylist.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ProductDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped recommendation opens a fresh details screen for that product code and
                // finishes this one, so back does not return to the previous product.
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                intent.putExtra("PRODUCT_CODE", mAdapter.getStrings().get(position).getProductCode());
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Shared click handler for all bound buttons. Every click first builds the dialog bundle from
     * list.get(0) once loadProduct has succeeded. Until then the add-to-cart and buy buttons do
     * nothing for a signed-in user, while back and the tabs still work.
     */
    public void onclicks(View view) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            ProductsDiglogFragment dialogFragment = new ProductsDiglogFragment();
            Bundle bundle = new Bundle();
            // The bundle stays empty when the product has not loaded. The cart and buy branches
            // break out before using it in that case.
            if (!list.isEmpty()) {
                bundle.putString("ProductImage", list.get(0).getThumbImage());
                bundle.putString("ProductName", list.get(0).getProductName());
                bundle.putString("Price", list.get(0).getDiscountPrice());
                bundle.putString("pv", list.get(0).getPV());
                bundle.putString("Specification", list.get(0).getSpecification());
                bundle.putString("ProductCategory", list.get(0).getProductCategory());
                bundle.putString("PRODUCT_CODE", ProductCode);
                bundle.putBoolean("IsSync", bIsSync);
                bundle.putSerializable("Products", list.get(0));
                bundle.putSerializable("IS_0_YUAN_GO", mIS_0_YUAN_GO);
            }
            // Passing this activity as the listener lets the dialog report cart changes to
            // onCartItemCountChanged, which updates the badge.
            dialogFragment.setProductsCountInfor(this);
            switch (view.getId()) {
                case R.id.Refresh:
                    finish();
                    break;
                case R.id.tv_Commodity:
                    lt_CommodityAndDetails.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    tv_Commodity.setBackground(getResources().getDrawable(R.mipmap.top_bg3));
                    tv_Details.setBackground(null);
                    break;
                case R.id.tv_Details:
                    lt_CommodityAndDetails.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    tv_Details.setBackground(getResources().getDrawable(R.mipmap.top_bg3));
                    tv_Commodity.setBackground(null);

                    // Adds an inline style with width 100% to every <img tag, so description
                    // images are sized to the WebView's width.
                    String data = mProductDetailsUri.replace("<img", "<img style=\"display:        ;width:100%;\"");
                    webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                    break;
                case R.id.vehicle:
                    Intent intentCar = new Intent(context, FirstActivity.class);
                    // CLEAR_TOP returns to an existing FirstActivity instead of creating a new
                    // one. The TAB extra selects the cart tab.
                    intentCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intentCar.putExtra("TAB", CartFragment.POSITION);
                    startActivity(intentCar);
                    finish();
                    break;
                case R.id.shopping_cart:
                    if (Rest.getInstance().isSignIn()) {
                        if (list.isEmpty()) {
                            break;
                        }
                        // The "why" value is "1" for add-to-cart and "2" for the buy dialog, and
                        // the same dialog fragment class is shown under different tags.
                        bundle.putString("why", "1");
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(fm, "addshoppingProducts");
                    } else {
                        startActivity(new Intent(context, LoginNewActivity.class));
                        finish();
                    }
                    break;
                case R.id.buy_immediately:
                    if (!Rest.getInstance().isSignIn()) {
                        startActivity(new Intent(context, LoginNewActivity.class));
                        finish();
                        break;
                    }
                    if (list.isEmpty()) {
                        break;
                    }
                    // The zero-price path skips the dialog. It sets mProducts' discount price to
                    // "0.00", which also changes list.get(0), then wraps it in a one-item cart
                    // with a count of 1 and passes that cart with Type 2 to the order screen.
                    if (mIS_0_YUAN_GO) {
                        Intent intent0_BUY = new Intent(context, OrderFormNewActivity.class);
                        bundle.putBoolean("IS_0_YUAN_GO", mIS_0_YUAN_GO);

                        CartItem cartItem = new CartItem();
                        mProducts.setDiscountPrice("0.00");
                        cartItem.setProducts(mProducts);
                        cartItem.setProductCount(1);
                        List<Products> productsList = new ArrayList<>();
                        productsList.add(mProducts);

                        List<CartItem> cartItemList = new ArrayList<>();
                        cartItemList.add(cartItem);

                        Cart cart = new Cart();
                        cart.setTotalProductCount(1);
                        cart.setProductsList(productsList);
                        cart.setCartItemList(cartItemList);

                        intent0_BUY.putExtra("Type", 2);
                        bundle.putSerializable(Cart.NAME, cart);
                        intent0_BUY.putExtras(bundle);
                        startActivity(intent0_BUY);
                    } else if (IsMemberLoad) {
                        bundle.putString("why", "2");
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(fm, "buyProducts");
                    }
                    break;
            }

            // Runs after every handled click, including the tab switches, and finishes the search
            // screen whenever its static reference is set.
            if (SearchActivity.searchActivity != null) {
                SearchActivity.searchActivity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //请求网络获取商品详细
    private void loadProduct(final String productCode) {
        // The spinner is shown before the request and cancelled in onPostExecute, whether the
        // request succeeds or fails.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return new ProductWebService().doGetProduct(productCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    List<Products> responseObjectList = result.getResponseObjectList(Products.class, "content.Products");
                    // Only the first returned product is used. It is stored in both mProducts and
                    // list.
                    if (responseObjectList.size() > 0 && responseObjectList != null) {
                        mProducts = responseObjectList.get(0);
                        list.add(responseObjectList.get(0));
                        tv_ProductName.setText(responseObjectList.get(0).getProductName());
                        tv_Simple.setText(responseObjectList.get(0).getTip());
                        tv_Price.setText("¥ " + responseObjectList.get(0).getDiscountPrice());
                        mProductDetailsUri = responseObjectList.get(0).getDescription();

                        // The sold-out image appears when the available quantity is below its
                        // warning level, compared as doubles. For example, a quantity of 3 against
                        // a warning of 5 shows the image, while 5 against 5 hides it.
                        if (Double.parseDouble(responseObjectList.get(0).getAvailableQty()) < Double.parseDouble(responseObjectList.get(0).getAvailableQtyWarning())) {
                            ImgSellOut.setVisibility(View.VISIBLE);
                        } else {
                            ImgSellOut.setVisibility(View.GONE);
                        }
                    }
                } else {
                    DialogHelper.alert(context, result.getMessage());
                }
                // Zero-price mode sets the price text to ¥0.00 and hides add-to-cart even when the
                // request failed, overwriting any price set above.
                if (mIS_0_YUAN_GO) {
                    tv_Price.setText("¥0.00");
                    shopping_cart.setVisibility(View.GONE);

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The itemCount argument is ignored; the count is read again from ProductDBHelper. Counts
     * above 99 show "...", so 100 gives "..." and 99 gives "99".
     */
    @Override
    public void onCartItemCountChanged(int itemCount) {
        product_Count.setVisibility(View.VISIBLE);
        int count = productDBHelper.queryAllProductCodeByCount();
        if (count > 99) {
            product_Count.setText("...");
        } else {
            product_Count.setText(count + "");
        }
    }

    //请求网络获取图片
    private void loadTopPic(final String productCode) {
        // Unlike loadProduct, this load shows no spinner, and a failed result leaves the banner
        // empty without any message. Exceptions from parsing or from setting up the banner are
        // printed and dropped.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new ProductWebService().doGetProductImage(productCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    try {
                        List<TopPICs> responseObjectList = result.getResponseObjectList(TopPICs.class, "content.ProductImages");
                        RollPagerViews(responseObjectList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //请求网络获取你可能喜欢（查询精选商品）
    private void loadLove() {
        // The recommendations are requested with the argument "0". Returned products are appended
        // to the adapter's list, and the adapter is notified after any successful result, even an
        // empty one.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new ProductWebService().doQueryTopProducts("0");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<Products> responseObjectList = result.getResponseObjectList(Products.class, "content.Products");
                    if (responseObjectList.size() > 0) {
                        mProductsList.addAll(responseObjectList);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Boolean.parseBoolean gives true only for the text "true" in any letter case, so a missing or
     * other IsSync value leaves bIsSync false. IsMemberLoad is still set to true in that case.
     */
    private void loadMemberProfileWeb() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new MemberProfileWebService().doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<MemberProfile> responseObjectList = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
                    if (responseObjectList.size() > 0) {
                        String isSync = responseObjectList.get(0).getIsSync();
                        bIsSync = Boolean.parseBoolean(isSync);
                        IsMemberLoad = true;
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //设置banner
    public void RollPagerViews(List<TopPICs> list) throws Exception {
        roll_view_pager.setPlayDelay(3000);//banner播放间隔
        roll_view_pager.setAnimationDurtion(500);//banner切换动画时长
        pagerViewsAdapter = new Best_Detalls_SellersViewsAdapter(context, list);
        roll_view_pager.setAdapter(pagerViewsAdapter);
        roll_view_pager.setHintView(new ColorPointHintView(context, Color.YELLOW, Color.WHITE));
    }

    /**
     * JavaScript is turned off, so scripts in the description HTML do not run. Setting a plain
     * WebViewClient keeps followed links inside this WebView rather than handing them to another
     * app.
     */
    public void webConfig() {
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);//不允许JS自动打开窗口
        webView.getSettings().setJavaScriptEnabled(false);//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript，用于浏览Html5的页面，需要设置该属性为true
        webView.getSettings().setBuiltInZoomControls(true);//设置WebView是否应该使用其内置的缩放机制。
        webView.getSettings().setDisplayZoomControls(false);// 设置WebView使用内置的缩放机制时，是否展示缩放控件
        webView.getSettings().setSupportZoom(true);// 设置是否可以缩放
        webView.getSettings().setDomStorageEnabled(true);//启用或禁用DOM缓存。
        webView.getSettings().setDatabaseEnabled(true);//用于设置是否启用数据库存储API权限。默认值false。
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

}
