/*
 * Builds a horizontally scrolling tab strip from product categories loaded off the main thread,
 * and shows a NewShopItemListFragment for the selected category in home_frameLayout. onCreateView
 * binds the views and starts the load through init. onPostExecute copies the categories into
 * mProductCategorysList, calls InitRv to build the adapter, then shows the first category.
 * mProductCategorysList and isClicks are the same list instances handed to HomeTopTabAdapter, so
 * tab clicks rewrite isClicks and then refresh the adapter. onDestroyView unbinds the views.
 */
package com.elbenex.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.SearchActivity;
import com.elbenex.app.adapter.HomeTopTabAdapter;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class NewShopFragment extends Fragment{


    Context context;

    LinearLayout searchLayout;

    RecyclerView TabList;
    FrameLayout homeFrameLayout;

    /**
     * Filled once in onPostExecute. Index i here matches tab i and isClicks index i.
     */
    List<ProductCategorys> mProductCategorysList;

    HomeTopTabAdapter homeTopTabAdapter;

    LruResultCacheHelper lruResultCacheHelper = null;

    String yes = "#e69310";
    String no = "#86222222";
    /**
     * Holds one flag per category, true only at the selected index. The adapter holds this same
     * list, so changing it and then calling notifyDataSetChanged redraws the selection.
     */
    private List<Boolean> isClicks;
    /**
     * Index of the selected tab; each instance starts on tab 0.
     */
    private int mTabListPosition;

    private ProgressDialog progressDialog;


    public static NewShopFragment newInstance() {
        return new NewShopFragment();
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.activity_default,
                container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);
        lruResultCacheHelper = new LruResultCacheHelper();
        // Both lists are created before init starts the load, because the load callback appends to
        // them.
        mProductCategorysList = new ArrayList<>();
        isClicks = new ArrayList<>();
        init();
        return view;
    }

    private void InitRv(){
        // With three categories, isClicks becomes [true, false, false], which marks tab 0 and
        // matches the starting mTabListPosition of 0.
        for (int i = 0; i < mProductCategorysList.size(); i++){
            isClicks.add(i == 0);
        }
        TabList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        homeTopTabAdapter = new HomeTopTabAdapter(mProductCategorysList,isClicks);
        TabList.setAdapter(homeTopTabAdapter);
        homeTopTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Clearing every flag and then setting index i leaves exactly one tab marked.
                for (int y = 0; y < isClicks.size(); y++){
                    isClicks.set(y,false);
                }
                isClicks.set(i,true);

                // Clicking the current tab again returns before the refresh and the fragment swap,
                // since the flags already match.
                if(mTabListPosition == i) return;
                mTabListPosition = i;
                adapter.notifyDataSetChanged();
                // A new list fragment is built for the category id at index i, and it reuses the
                // same tag each time.
                changFragment(NewShopItemListFragment.newInstance(mProductCategorysList.get(i).getProductCategoryId()), "Home_Top_H_ListFragment");
            }
        });
    }

    /**
     * 初始化Activity所需要的数据项。
     */
    private void init(){
        loadProductName();
    }


    /**
     * 跳转 点击事件
     * @param view 输入
     */
    public void onClicks(View view) {

        switch (view.getId()){
            case R.id.search_layout:
                startActivity(new Intent(context,SearchActivity.class));
                break;
        }
    }

    /**
     * 调用webservice返回一级商品类别
     */
    public void loadProductName() {
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                // 获取调用webservice
                return new ProductWebService().doQueryProductCategorys("0");
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        lruResultCacheHelper.addResultToCache("CATEGORYS", result);
                        List<ProductCategorys> ProductCategoryshList = result.getResponseObjectList(ProductCategorys.class, "content.ProductCategorys");
                        // All fetched categories are copied into the shared list before InitRv,
                        // which sizes isClicks from that list.
                        if (ProductCategoryshList.size() > 0 && ProductCategoryshList != null){

                            for (ProductCategorys categorys : ProductCategoryshList){
                                mProductCategorysList.add(categorys);
                            }
                            InitRv();
                        }

                    }
                    // The first category is shown whether or not the call succeeded. With an empty
                    // list, get(0) throws, the catch prints it, and the container stays empty.
                    changFragment(NewShopItemListFragment.newInstance(mProductCategorysList.get(0).getProductCategoryId()), "Home_Top_H_ListFragment");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * 切换Fragment
     * @param fragment
     * @param tag
     */
    private void changFragment(Fragment fragment,String tag){
        final android.support.v4.app.FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frameLayout, fragment, tag);
        fragmentTransaction.commit();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which nulls the three view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
