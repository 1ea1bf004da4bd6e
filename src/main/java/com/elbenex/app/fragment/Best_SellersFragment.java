/*
 * Builds the best-sellers home tab: a banner carousel, a strip of top products, a strip of videos
 * and a vertical list of product categories. onCreateView binds the views, creates the cache
 * helper, sets up the category list and then the two horizontal lists, and starts four background
 * loads. Each load runs on AsyncTask.THREAD_POOL_EXECUTOR, so they run in parallel and can finish
 * in any order. On success each load stores its result in the cache and fills its own view.
 * Tapping a category or the "more video" view replaces the home container with another fragment
 * and tells the static IHomeTopSelect which top tab to highlight. onResume may also show a
 * one-time welfare popup.
 */
package com.elbenex.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.LoginNewActivity;
import com.elbenex.app.ProductDetailsActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.Best_SellersViewsAdapter;
import com.elbenex.app.adapter.Home_Product_List_Adapter;
import com.elbenex.app.adapter.Product_Img_Adapter;
import com.elbenex.app.adapter.Video_list_Adapter;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.TopPICs;
import com.elbenex.app.bean.Videos;
import com.elbenex.app.fragment.newhometop.Home_Top_H_ListFragment;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.listener.IHomeTopSelect;
import com.elbenex.app.webservice.ProductWebService;
import com.elbenex.app.webservice.RenewalWebService;
import com.elbenex.app.webservice.VideoWebService;
import com.elbenex.app.xpopup.CurrencyXpopup;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*********************首页视频 热销-自定义*************************/

public class Best_SellersFragment extends BaseFragment {

    private static final String TAG = "Best_SellersFragment";
    /**
     * Static, so it is shared by every instance. It is set only through setIHomeTopSelect, and
     * both click handlers call it without a null check, so it must be set before the user can tap
     * a category or the video link.
     */
    static IHomeTopSelect Iselect;

    RollPagerView rollViewPager;

    RecyclerView productImgListview;
    TextView MoreVideo;

    /**
     * Replaced with a new adapter each time RollPagerViews runs.
     */
    Best_SellersViewsAdapter PagerViews_adapter;

    RecyclerView VideoListview;

    RecyclerView rvList;
    ScrollView nestedScroll;

    Product_Img_Adapter product_img_adapter;
    Video_list_Adapter video_listview_Adapter;

    Home_Product_List_Adapter homeProductListAdapter;

    Context context;

    Products mProducts;
    List<Products> mProductsList;
    List<Products> mProductsesList;//热销

    /**
     * Used only by the welfare query started from onResume.
     */
    private RenewalWebService mRenewalWebService = new RenewalWebService();
    List<ProductCategorys> productCategorysList;
    /**
     * Sent as text to the video query. Nothing in this class changes it, so page "1" is the one
     * always requested.
     */
    private int currentPageIndex = 1;
    public String productCategoryId = "";
    /**
     * Created in onCreateView before RecyclerInfo, because the category adapter receives it in its
     * constructor.
     */
    LruResultCacheHelper lruResultCacheHelper = null;

    /**
     * Order matters here. bind must run first so the view fields are set. context and the cache
     * helper must exist before RecyclerInfo builds the adapter. RecyclerInfo must come before
     * init, because loadProductName's callback appends to productCategorysList and notifies
     * homeProductListAdapter, and RecyclerInfo is what creates both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_new_best_sellers, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        lruResultCacheHelper = new LruResultCacheHelper();

        RecyclerInfo();
        init();
        return view;
    }

    /**
     * The welfare query runs on each resume only while the user is signed in and "oldwelfareShow"
     * has not been stored as true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(Rest.getInstance().isSignIn()) {
            if (!SPStaticUtils.getBoolean("oldwelfareShow")) {
                loadQueryTaokebaoOrderByMembercode();
            }
        }
    }

    /**
     * Asks whether the member has claimed the zero-price order. If isreceive is 1, nothing happens
     * and the flag stays unset, so the query repeats on the next resume. For any other value, a
     * confirm popup shows the server's tip. Confirming opens ProductDetailsActivity with the
     * product code and IS_0_YUAN_GO set to true.
     */
    private void loadQueryTaokebaoOrderByMembercode() {
        new AsyncTask<Void, Void, Result>() {
            protected Result doInBackground(Void... params) {
                return mRenewalWebService.doQueryZeroReceiveOrderByMembercode();
            }

            protected void onPostExecute(Result r) {
                super.onPostExecute(r);
                try {
                    if (r.isSuccess()) {
                        // getInt and getString throw JSONException if content lacks isreceive, tip
                        // or productcode. The catch below then prints it, and no popup appears.
                        JSONObject object1=r.getResponseJSONObject().getJSONObject("content");
                        int isRecive=object1.getInt("isreceive");
                        String tip=object1.getString("tip");
                        String prouductCode=object1.getString("productcode");
                        if(isRecive==1){//代表已领取

                        }else{//代表未领取
                            CurrencyXpopup.confirm(context,"福利提示",tip,"去领取", () -> {
                                Intent intent = new Intent(context,ProductDetailsActivity.class);
                                intent.putExtra("PRODUCT_CODE",prouductCode);
                                intent.putExtra("IS_0_YUAN_GO",true);
                                startActivity(intent);
                            });
                            // The flag is stored as soon as the popup is shown, whether or not the
                            // user confirms, so the popup appears at most once.
                            SPStaticUtils.put("oldwelfareShow",true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    public static void setIHomeTopSelect(IHomeTopSelect Iselects) {
        Iselect = Iselects;
    }

    /**
     * The adapter keeps references to productCategorysList and mProductsList. loadProductName
     * shows categories by appending to that same list and notifying the adapter, so these fields
     * must not be reassigned after this point.
     */
    private void RecyclerInfo() {
        //分类
        productCategorysList = new ArrayList<>();
        //列表

        mProductsList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(linearLayoutManager);
        rvList.setNestedScrollingEnabled(false);
        homeProductListAdapter = new Home_Product_List_Adapter(context, productCategorysList, mProductsList, lruResultCacheHelper);
        homeProductListAdapter.openLoadAnimation();
        rvList.setAdapter(homeProductListAdapter);
        homeProductListAdapter.notifyDataSetChanged();
        homeProductListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data items are the ProductCategorys objects appended by
                // loadProductName, so position indexes directly into the category list.
                ProductCategorys Categorys = (ProductCategorys) adapter.getData().get(position);

                changFragment(Home_Top_H_ListFragment.newInstance(Categorys.getProductCategoryId()));
                // The top tab index is offset by one. Tapping the first category (position 0)
                // selects tab 1.
                Iselect.setTopSelectColor(position+1);

            }
        });
    }

    /**
     * Swaps the content of R.id.home_frameLayout in the host activity and adds the swap to the
     * back stack, so Back returns here. getActivity() must be non-null, which means the fragment
     * has to be attached.
     */
    private void changFragment(Fragment changFragment2) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.home_frameLayout, changFragment2);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Sets horizontal layout managers on the video and product strips, then starts the category
     * load followed by the carousel, product and video loads.
     */
    public void init() {
        //直接创建一个布局管理器  视频
        LinearLayoutManager managers = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        VideoListview.setLayoutManager(managers);

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        productImgListview.setLayoutManager(manager);
        VideoListview.setNestedScrollingEnabled(false);//禁止滑动
        productImgListview.setNestedScrollingEnabled(false);//禁止滑动

        rvList.setNestedScrollingEnabled(false);//分类禁止滑动

        loadProductName();
        LRUHelper();
    }

    /**
     * The catch only covers exceptions thrown while the three tasks are being started. Errors
     * inside each task are caught in that task's own onPostExecute.
     */
    public void LRUHelper() {
        try {
            loadTopPICs();
            loadproduct();
            loadVideo();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Bound to the MoreVideo click by the view binder. The tab index is one past the number of
     * categories. With 5 categories loaded it selects 6, the next index after the last category's
     * tab (5 + 1 from the category handler).
     */
    public void onClicks(View view) {
        changFragment(new VideoFragment());
        Iselect.setTopSelectColor(homeProductListAdapter.getData().size() + 1);

    }

    // 加载轮播图
    private void loadTopPICs() {
        // Fetches the carousel items with argument "1". On success the result is cached, and the
        // carousel is built only if the list is non-empty. A result code of 100 sends the user to
        // login instead. Any exception is only logged, so the carousel stays empty.
        AsyncTask<Void, Void, Result> mAsyncTaskTopPICs = new AsyncTask<Void, Void, Result>() {
            protected Result doInBackground(Void... params) {
                ProductWebService mProductWebService = new ProductWebService();
                Result r = mProductWebService.doQueryScrollProducts("1");
                return r;
            }

            protected void onPostExecute(Result r) {
                super.onPostExecute(r);
                try {
                    if (r.isSuccess()) {
                        lruResultCacheHelper.addResultToCache("result_TopPICs", r);
                        List<TopPICs> dataList = r.getResponseObjectList(TopPICs.class, "content.TopPICs");
                        if (dataList.size() > 0 && dataList != null) {
                            RollPagerViews(dataList);
                        }
                    } else if (r.getResult() == 100) {
                        Intent gotoLogin = new Intent(context, LoginNewActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes the existing activities so
                        // that login starts as the only one. The host activity is then finished
                        // explicitly.
                        gotoLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(gotoLogin);
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    Log.i("Exception", "Exception:" + e);
                }
            }
        };
        mAsyncTaskTopPICs.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //加载热销商品
    private void loadproduct() {
        // Fetches the top products with argument "0". On success the result is cached, and a new
        // Product_Img_Adapter built on the returned list replaces any earlier one. An empty or
        // failed result leaves the strip as it was.
        AsyncTask<Void, Void, Result> mAsyncTaskTopPICs = new AsyncTask<Void, Void, Result>() {
            protected void onPreExecute() {
                super.onPreExecute();
            }

            protected Result doInBackground(Void... params) {
                ProductWebService mProductWebService = new ProductWebService();
                Result r = mProductWebService.doQueryTopProducts("0");
                return r;
            }

            protected void onPostExecute(Result r) {
                super.onPostExecute(r);
                try {
                    if (r.isSuccess()) {
                        lruResultCacheHelper.addResultToCache("result_TopProducts", r);
                        List<Products> dataList = r.getResponseObjectList(Products.class, "content.Products");
                         mProductsesList=new ArrayList<>();
                        mProducts = new Products();
                        if (dataList != null && dataList.size() > 0) {
                            for (int j = 0; j < dataList.size(); j++) {
                                mProducts.setImage(dataList.get(j).getImage());
                                mProducts.setProductCode(dataList.get(j).getProductCode());
                                mProductsesList.addAll(dataList);
                            }
                            product_img_adapter = new Product_Img_Adapter(context, dataList);
                            productImgListview.setAdapter(product_img_adapter);
                            product_img_adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mAsyncTaskTopPICs.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //加载视频
    private void loadVideo() {
        // Fetches the current video page. On success the result is cached, and a new
        // Video_list_Adapter replaces the strip's adapter when the list is non-empty. Failures are
        // only printed.
        AsyncTask<Void, Void, Result> mAsyncTaskTopPICs = new AsyncTask<Void, Void, Result>() {
            protected void onPreExecute() {
                super.onPreExecute();

            }

            protected Result doInBackground(Void... params) {
                VideoWebService mVideoWebService = new VideoWebService();
                Result r = mVideoWebService.doQuery(currentPageIndex + "");
                return r;
            }

            protected void onPostExecute(Result r) {
                super.onPostExecute(r);
                try {
                    if (r.isSuccess()) {
                        lruResultCacheHelper.addResultToCache("result_Video", r);
                        List<Videos> dataList = r.getResponseObjectList(Videos.class, "content.Videos");
                        if (dataList.size() > 0 && dataList != null) {
                            video_listview_Adapter = new Video_list_Adapter(context, dataList);
                            VideoListview.setAdapter(video_listview_Adapter);
                            video_listview_Adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mAsyncTaskTopPICs.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    //轮播图
    public void RollPagerViews(List<TopPICs> values) {

        rollViewPager.setPlayDelay(3000);//设置播放时间间隔
        rollViewPager.setAnimationDurtion(500);//设置动画时长
        PagerViews_adapter = new Best_SellersViewsAdapter(context, values);
        rollViewPager.setAdapter(PagerViews_adapter);
        //设置指示器
        rollViewPager.setHintView(new ColorPointHintView(context, Color.YELLOW, Color.WHITE));
    }

    //分类
    public void loadProductName() {
        // doInBackground returns the cached "result_ProductCategorys" result when there is one and
        // queries the server with "0" only on a miss. A successful result is stored again under
        // the same key, and its categories are appended to the shared list, so each successful
        // call on the same view adds to what is already shown. notifyDataSetChanged runs even when
        // the result is not a success.
        new AsyncTask<Void, Void, Result>() {
            protected Result doInBackground(Void... args) {
                ProductWebService mProductWebService = new ProductWebService();
                if (lruResultCacheHelper.getResultFromCache("result_ProductCategorys") != null) {
                    Result r = lruResultCacheHelper.getResultFromCache("result_ProductCategorys");
                    return r;
                } else {
                    Result r = mProductWebService.doQueryProductCategorys("0");
                    return r;
                }
            }

            protected void onPostExecute(Result r) {
                super.onPostExecute(r);
                try {
                    if (r.isSuccess()) {
                        lruResultCacheHelper.addResultToCache("result_ProductCategorys", r);
                        List<ProductCategorys> dataList = r.getResponseObjectList(ProductCategorys.class, "content.ProductCategorys");
                        if (dataList.size() > 0 && dataList != null) {
                            productCategorysList.addAll(dataList);
                        }
                    }
                    homeProductListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Runs ButterKnife.unbind after the view is torn down, which nulls the six bound view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
