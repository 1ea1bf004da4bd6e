/*
 * Builds a home screen with a banner, category tabs, a grid of shortcut icons, two horizontal
 * product strips, a paged product list and a three-field countdown. onCreateView binds the views,
 * gives each RecyclerView an empty list and an adapter, then starts background tasks. Their
 * onPostExecute callbacks fill those same lists on the main thread and notify the adapters, and
 * click handlers later read the lists by position. Pull-to-refresh and load-more reload the paged
 * list after a two-second delay, with mCurrentPageIndex as the page cursor. The countdown chains
 * CountDownTimer cycles, and each finished cycle steps the two upper fields down.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.SmallIcon;
import com.elbenex.app.bean.TopPICs;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.CountDownTimerHelper;
import com.elbenex.app.newhjswapp.activitynew.MoreBestSellersProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.MoreProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductDetailsNewActivity;
import com.elbenex.app.newhjswapp.activitynew.ProductTabListActivity;
import com.elbenex.app.newhjswapp.activitynew.SearchNewActivity;
import com.elbenex.app.newhjswapp.activitynew.TogetherProductListActivity;
import com.elbenex.app.newhjswapp.activitynew.VideoActivity;
import com.elbenex.app.newhjswapp.adapternew.HomeProductListAdapter;
import com.elbenex.app.newhjswapp.adapternew.HomeSmallIconAdapter;
import com.elbenex.app.newhjswapp.adapternew.HomeTransverseAdapter;
import com.elbenex.app.newhjswapp.adapternew.TopTitelNameAdapter;
import com.elbenex.app.newhjswapp.beannew.Advertisements;
import com.elbenex.app.newhjswapp.beannew.MadJobs;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.ui.GlideImageLoader;
import com.elbenex.app.ui.refresh.SuperEasyRefreshLayout;
import com.elbenex.app.webservice.ProductWebService;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements CountDownTimerHelper.ICountDownTimerOK {

    private static final String TAG = "HomeFragment";
    /**
     * View fields are package-private so the generated binder in this package can assign them.
     * They are non-null only between bind and unbind.
     */
    SuperEasyRefreshLayout serlSwipeRefreshLayout;
    Banner banner;
    RecyclerView rvSmallIcons;
    TextView tvDiscountMore;
    RelativeLayout layoutDiscount;
    RecyclerView rvDiscount;
    TextView tvRecommendMore;
    RelativeLayout layoutRecommend;
    RecyclerView rvRecommend;
    TextView tvProduct;
    TextView tvDiscount;
    ImageView ivRecommend;
    LinearLayout layoutProductTitle;
    RecyclerView rvProductList;
    RecyclerView rvTopClassification;
    LinearLayout layoutSearchs;
    TextView tvTime;
    TextView tvBranchTime;
    TextView tvSecondTime;

    /**
     * Taken from the inflated view and used for every Intent and layout manager. It must be set
     * before initRecyclerView runs.
     */
    Context context;
    TopTitelNameAdapter mTopTitelNameAdapter;

    /**
     * time is the number of one-second units per timer cycle. millisInFuture is the milliseconds
     * per unit, so one cycle lasts 120 + 60 × 1000 = 60120 ms.
     */
    int time = 60;
    long millisInFuture = 1000;
    long countDownInterval = 1000;
    /**
     * handler and runnable are removed together in onFinish and onDestroy. onTick posts the
     * runnable only when handler is non-null.
     */
    Handler handler = null;
    Runnable runnable = null;
    CountDownTimer timer = null;

    /**
     * Attaches an empty Bundle, so getArguments is non-null even though nothing is read from it.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initRecyclerView, which dereferences the bound RecyclerViews.
        ButterKnife.bind(this, view);
        context = view.getContext();
        initRecyclerView();
        initLoad();
        // The top field is set before the timer starts because onFinish parses tvTime as an
        // integer to compute the next value.
        tvTime.setText("01");
        CountDownTimer();
        return view;
    }

    /**
     * These lists are created once in initRecyclerView and given to the adapters. Later loads add
     * to them or clear them, then notify the adapter; no load assigns a new list.
     */
    List<ProductCategorys> mTopTitelName;
    List<SmallIcon> mSmallIconList;
    HomeTransverseAdapter mHomeDiscountAdapter;
    HomeTransverseAdapter mHomeRecommendAdapter;
    HomeSmallIconAdapter mHomeSmallIconAdapter;
    HomeProductListAdapter mHomeProductListAdapter;
    List<Products> mDiscountProductsList;
    List<Products> mRecommendProductsList;
    List<Advertisements> mHomeProductList;

    private void initRecyclerView() {

        mTopTitelName = new ArrayList<>();
        mSmallIconList = new ArrayList<>();
        mDiscountProductsList = new ArrayList<>();
        mRecommendProductsList = new ArrayList<>();
        mHomeProductList = new ArrayList<>();
        //顶部导航分类
        String[] iconName = {"生活百货", "美妆个护", "家居清洁", "母婴系列", "食品"};

        //上百icon导航
        String[] iconName2 = {"热卖品", "限时疯抢", "一起拼", "视频直播", "会员专区"};
        // There are four images for five names, so the loop below is driven by the image count.
        int[] iconImg2 = new int[]{
                R.mipmap.icon2,
                R.mipmap.icon3,
                R.mipmap.icon4,
                R.mipmap.icon5,
        };
        //"热卖品"不显示，图标从第二个名称开始对应
        for (int i = 0; i < iconImg2.length; i++) {
            // i + 1 skips the first name, so entry i pairs image i with name i + 1. For example, i
            // = 0 gives icon2 with the second name, and i = 3 reaches the fifth name, the last
            // valid index.
            mSmallIconList.add(new SmallIcon(iconImg2[i], iconName2[i + 1]));
        }

        //======顶部分类
        mTopTitelNameAdapter = new TopTitelNameAdapter(mTopTitelName);
        rvTopClassification.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        // Nested scrolling is turned off on the lists inside the page, so the outer container
        // handles scrolling.
        rvTopClassification.setNestedScrollingEnabled(false);
        rvTopClassification.setAdapter(mTopTitelNameAdapter);

        //======小图标
        mHomeSmallIconAdapter = new HomeSmallIconAdapter(context, mSmallIconList);
        // Five columns, so the four shortcut icons fit in a single row.
        rvSmallIcons.setLayoutManager(new GridLayoutManager(context, 5));
        rvSmallIcons.setNestedScrollingEnabled(false);
        rvSmallIcons.setAdapter(mHomeSmallIconAdapter);

        //===========限时优惠
        mHomeDiscountAdapter = new HomeTransverseAdapter("1", mDiscountProductsList);
        rvDiscount.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        rvDiscount.setAdapter(mHomeDiscountAdapter);
        //===========人气推荐
        mHomeRecommendAdapter = new HomeTransverseAdapter("2", mRecommendProductsList);
        rvRecommend.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
        rvRecommend.setAdapter(mHomeRecommendAdapter);
        //===========商品列表
        mHomeProductListAdapter = new HomeProductListAdapter(context, mHomeProductList);
        rvProductList.setLayoutManager(new LinearLayoutManager(context));
        rvProductList.setNestedScrollingEnabled(false);
        rvProductList.setAdapter(mHomeProductListAdapter);

        // initListener also starts the first product-list page load. It must come after
        // mHomeProductListAdapter is created, because loadDate's callback notifies that adapter.
        initListener();
        onAdapterClicks();
    }
    //========================Adapter点击事件
    private void onAdapterClicks() {
        mTopTitelNameAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, MoreProductListActivity.class);
                // The tapped position indexes the adapter's data. Category tabs always send
                // hotType "1".
                intent.putExtra("title", mTopTitelNameAdapter.getData().get(position).getCategory());
                intent.putExtra("productcategoryid", mTopTitelNameAdapter.getData().get(position).getProductCategoryId());
                intent.putExtra("hotType", "1");
                startActivity(intent);
            }
        });

        mHomeSmallIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is by display name, so renaming an entry in iconName2 changes which
                // screen it opens. Any name that does not match falls through to the generic
                // product list, along with the icon's category id and name.
                if (mSmallIconList.get(position).getName().equals("视频直播")) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    startActivity(intent);
                } else if (mSmallIconList.get(position).getName().equals("限时疯抢")) {
                    goProductTabListActivity();
                } else if (mSmallIconList.get(position).getName().equals("一起拼")) {
                    Intent intent = new Intent(context, TogetherProductListActivity.class);
                    startActivity(intent);
                } else if (mSmallIconList.get(position).getName().equals("热卖品")) {
                    Intent intent = new Intent(context, MoreBestSellersProductListActivity.class);
                    intent.putExtra("productcategoryid", mSmallIconList.get(position).getProductCategoryId());
                    intent.putExtra("title", mSmallIconList.get(position).getName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MoreProductListActivity.class);
                    intent.putExtra("productcategoryid", mSmallIconList.get(position).getProductCategoryId());
                    intent.putExtra("title", mSmallIconList.get(position).getName());
                    startActivity(intent);
                }

            }
        });

        //商品详情
        mHomeDiscountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                // The product code is read from the backing list at the tapped position, so the
                // list and the adapter must stay in step.
                intent.putExtra("PRODUCT_CODE", mDiscountProductsList.get(position).getProductCode());
                startActivity(intent);
            }
        });
        mHomeRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                intent.putExtra("PRODUCT_CODE", mRecommendProductsList.get(position).getProductCode());
                startActivity(intent);
            }
        });
        mHomeProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                // Entries in the product list are Advertisements, and each carries a product code
                // that opens the same details screen.
                intent.putExtra("PRODUCT_CODE", mHomeProductList.get(position).getProductCode());
                startActivity(intent);
            }
        });

    }

    /**
     * Only the search bar id opens a screen. The two "more" text views are also routed here, but
     * they match no case, so intent stays null and nothing starts.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layoutSearchs:
                intent = new Intent(context, SearchNewActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    private void initLoad() {
        // The banner task and the section task both run on the thread pool, and neither waits for
        // the other.
        loadTopPICs();

        load();
    }

    private void initBanner(List<TopPICs> data) {
        // URLs are collected in list order. The loader and the images must be set before start().
        List<String> urls = new ArrayList<>();
        for (TopPICs addd : data) {
            urls.add(addd.getPic());
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(urls);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 获取商品分类等 数据
     */
    private void load() {
        ProductAsyncTask task = new ProductAsyncTask();
        // THREAD_POOL_EXECUTOR lets this run alongside the banner and list tasks, instead of
        // queuing behind them on AsyncTask's default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    class ProductAsyncTask extends AsyncTask<Void, Void, Result[]> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Result[] doInBackground(Void... params) {
            ProductWebService service = new ProductWebService();

            // The three queries run one after another on the same worker thread. onPostExecute
            // depends on the array order: discount, recommend, categories. mCurrentPageIndex is
            // still 1 when this runs from initLoad.
            Result categoryResult = service.doQueryNewProducts(1, 3, mCurrentPageIndex);

            Result categoryResult2 = service.doQueryGroupBuyProducts(2, 3, mCurrentPageIndex);

            Result categoryResult3 = service.doQueryProductCategorys("0");

            return new Result[]{categoryResult, categoryResult2, categoryResult3};
        }

        @Override
        protected void onPostExecute(Result[] result) {
            super.onPostExecute(result);
            // layoutDiscount is null once ButterKnife.unbind has run in onDestroyView. A result
            // that arrives after that returns here instead of touching released views.
            if (layoutDiscount == null) {
                return;
            }

            List<Products> listProducts = null;
            Result result1 = result[0];
            if (result1.isSuccess()) {
                listProducts = result1.getResponseObjectList(Products.class, "content.Products");
                if (listProducts != null && listProducts.size() > 0) {
                    mDiscountProductsList.addAll(listProducts);
                }
            }
            // A section is hidden whenever its list is still empty, whether the call failed or
            // returned no items. For example, a failed first call hides both the header and the
            // strip.
            if (mDiscountProductsList.size() <= 0) {
                layoutDiscount.setVisibility(View.GONE);
                rvDiscount.setVisibility(View.GONE);
            }else {
                layoutDiscount.setVisibility(View.VISIBLE);
                rvDiscount.setVisibility(View.VISIBLE);
            }
            Result result2 = result[1];
            if (result2.isSuccess()) {
                // listProducts is reused for the second result. A failed second call leaves the
                // recommend list as it was.
                listProducts = result2.getResponseObjectList(Products.class, "content.Products");
                if (listProducts != null && listProducts.size() > 0) {
                    mRecommendProductsList.addAll(listProducts);
                }
            }
            if (mRecommendProductsList.size() <= 0) {
                layoutRecommend.setVisibility(View.GONE);
                rvRecommend.setVisibility(View.GONE);
            }else {
                layoutRecommend.setVisibility(View.VISIBLE);
                rvRecommend.setVisibility(View.VISIBLE);
            }
            Result result3 = result[2];
            if (result3.isSuccess()) {
                List<ProductCategorys> listProductCategorys = result3.getResponseObjectList(ProductCategorys.class, "content.ProductCategorys");
                if (listProductCategorys != null && listProductCategorys.size() > 0) {
                    // Categories are only appended; the tab row's visibility is never changed.
                    mTopTitelName.addAll(listProductCategorys);
                }
            }
            mHomeDiscountAdapter.notifyDataSetChanged();
            mHomeRecommendAdapter.notifyDataSetChanged();
            mTopTitelNameAdapter.notifyDataSetChanged();

            // A "more" footer is added only when a strip has more than two items: three discount
            // products get one, two do not. load is called only from initLoad, and refresh does
            // not rerun it, so each created view gets each footer at most once.
            if (mHomeDiscountAdapter.getData().size() > 2) {
                addHomeDiscountAdapterHeadView();
            }
            if (mHomeRecommendAdapter.getData().size() > 2) {
                addHomeTransverseAdapterHeadView();
            }

        }
    }

    private void loadTopPICs() {
        //======加载轮播图
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new ProductWebService().doQueryScrollProducts("1");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // The try/catch also covers a null result, and a banner field already cleared by
                // unbind. Either one is logged instead of crashing.
                try {
                    if (result.isSuccess()) {
                        List<TopPICs> listMem = result.getResponseObjectList(TopPICs.class, "content.TopPICs");
                        // initBanner is called only for a non-empty list. A failed or empty
                        // response leaves the banner as it was.
                        if (listMem != null && listMem.size() > 0) {
                            initBanner(listMem);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Paints the text with a horizontal gradient from red to a second parsed colour across exactly
     * the text's measured width. CLAMP repeats the end colour past that width, and invalidate
     * redraws with the new shader.
     */
    public void setTextViewStyles(TextView textview) {
        TextPaint textpaint = textview.getPaint();
        // The width comes from the current text, so call this after the text is set. Text changed
        // later keeps the old gradient width.
        int width = (int) (textpaint.measureText(textview.getText()
                .toString()));
        Shader mShader = new LinearGradient(0, 0, width, 0, Color.RED,
                Color.parseColor("#FE8824"), Shader.TileMode.CLAMP);
        textview.getPaint().setShader(mShader);
        textview.invalidate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
    }

    /**
     * Fetches one 20-item page at mCurrentPageIndex and appends it to the product list. Refresh
     * clears the list first; load-more only advances the page.
     */
    private void loadDate() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new ProductWebService().doQueryNewProducts(1, 20, mCurrentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<Advertisements> listMem = result.getResponseObjectList(Advertisements.class, "content.Advertisements");
                    if (listMem != null && listMem.size() > 0) {
                        // Pages are appended in the order their tasks finish, so later pages come
                        // after earlier ones only if they return later.
                        mHomeProductList.addAll(listMem);
                    }
                }
                mHomeProductListAdapter.notifyDataSetChanged();
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The page cursor starts at 1, is reset to 1 on refresh and goes up by one per load-more.
     * loadDate reads it on a worker thread.
     */
    int mCurrentPageIndex = 1;

    private void initListener() {
        // The first page is requested here, during setup.
        loadDate();
        serlSwipeRefreshLayout.setOnRefreshListener(new SuperEasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延迟
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the reload if the view was unbound during the 2000 ms delay.
                        if (serlSwipeRefreshLayout == null) {
                            return;
                        }
                        // The list is cleared and the adapter notified before the reload, so old
                        // rows disappear at once. The banner is reloaded too, but the discount,
                        // recommend and category sections are not.
                        mHomeProductList.clear();
                        mHomeProductListAdapter.notifyDataSetChanged();
                        mCurrentPageIndex = 1;
                        loadDate();
                        loadTopPICs();
                        // The spinner stops right away, not when the new data arrives.
                        serlSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
        serlSwipeRefreshLayout.setOnLoadMoreListener(new SuperEasyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                //延迟
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances before loadDate, so it asks for the next page. After a
                        // refresh sets the cursor to 1, the first load-more requests page 2.
                        mCurrentPageIndex++;
                        loadDate();
                        serlSwipeRefreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    private void addHomeDiscountAdapterHeadView() {
        // Inflated with the strip's parent only to supply layout params, without attaching. The
        // adapter adds it as a footer.
        View headView = getActivity().getLayoutInflater().inflate(R.layout.head_home_more, (ViewGroup) rvDiscount.getParent(), false);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goProductTabListActivity();
            }
        });
        // Footer index 0 in a horizontal footer row puts the "more" item after the products at the
        // end of the strip.
        mHomeDiscountAdapter.addFooterView(headView, 0, LinearLayout.HORIZONTAL);
    }

    /**
     * Builds three tabs for ProductTabListActivity, pairing each label with the code at the same
     * index ("1", "2", "3"). The list goes into the bundle under "MadJobs", with a fixed title.
     */
    private void goProductTabListActivity() {
        Intent intent = new Intent(context, ProductTabListActivity.class);
        String[] iconName2 = {"正在疯抢", "即将开抢", "明日预告"};
        String[] iconImg2 = new String[]{"1", "2", "3"};
        List<MadJobs> tabLists = new ArrayList<>();
        for (int i = 0; i < iconImg2.length; i++) {
            tabLists.add(new MadJobs(iconName2[i], iconImg2[i]));
        }
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so this cast always succeeds.
        bundle.putSerializable("MadJobs", (Serializable)(tabLists));
        bundle.putString("title", "限时疯抢");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void addHomeTransverseAdapterHeadView() {
        View headView = getActivity().getLayoutInflater().inflate(R.layout.head_home_more, (ViewGroup) rvRecommend.getParent(), false);
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recommend footer opens the same group-buy list as the third shortcut icon.
                Intent intent = new Intent(context, TogetherProductListActivity.class);
                startActivity(intent);
            }
        });
        mHomeRecommendAdapter.addFooterView(headView, 0, LinearLayout.HORIZONTAL);
    }

    /**
     * 描述：倒计时
     */
    public CountDownTimer CountDownTimer() {

        // Each cycle lasts 60120 ms and ticks every 1000 ms. Calling this again replaces the timer
        // field with the new cycle.
        timer = new CountDownTimer(120 + (time * millisInFuture), countDownInterval) {
            @Override
            public void onTick(long arg0) {
                try {
                    // num is the whole units left, and the display shows num - 1. For example,
                    // 60120 ms left gives num 60 and shows "59"; 1500 ms left gives num 1 and
                    // shows "00".
                    long num = arg0 / millisInFuture;
                    if (num == 0) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                onFinish();
                            }
                        };
                        if (handler != null && runnable != null) {
                            handler.postDelayed(runnable, 1000);
                        }


                    }
                    // This local time shadows the field. %02d pads single digits, so 5 becomes
                    // "05".
                    String time = String.format("%02d", num - 1);
                    tvSecondTime.setText(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                try {
                    // The top value is read from tvTime and the middle value from tvBranchTime. A
                    // field that does not parse as an integer is caught below and ends the chain.
                    int hour = Integer.parseInt(tvTime.getText().toString());
                    int second = Integer.parseInt(tvBranchTime.getText().toString());
                    // The pending runnable and the current timer are cancelled before a new cycle
                    // may start, so only one cycle runs at a time.
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    if (timer != null) {
                        timer.cancel();
                    }
                    // When the top is above zero and the middle is zero, the top drops by one and
                    // the middle becomes 59: "01","00" becomes "00","59". Otherwise a positive
                    // middle drops by one: "00","59" becomes "00","58".
                    if (hour > 0 && second == 0) {
                        hour = hour - 1;
                        second = 59;
                    } else if (second > 0 || (hour == 0 && second > 0)) {
                        second = second - 1;
                    }
                    // A new cycle starts unless both values have reached zero, so the chain stops
                    // at "00","00".
                    if (!(hour == 0 && second == 0))
                        CountDownTimer();
                    tvTime.setText(String.format("%02d", hour));
                    tvBranchTime.setText(String.format("%02d", second));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The started timer is also kept in the field, so onFinish and onDestroy can cancel it.
        timer.start();
        return timer;
    }

    /**
     * Left empty. This screen's countdown is driven by CountDownTimer() above, not by this
     * callback.
     */
    @Override
    public void onCountDownTimerOK() {

    }

    @Override
    public void onCountDownTimerEnd(final String OrderNO) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a running cycle from updating text or from starting another cycle
        // in onFinish.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
