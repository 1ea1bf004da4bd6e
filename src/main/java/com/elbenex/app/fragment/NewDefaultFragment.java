/*
 * Shows a row of six category tabs and a search bar, and swaps a child fragment into
 * home_frameLayout for the chosen tab. onCreateView binds the views, builds the progress dialog
 * and cache helper, then calls init, which picks the starting tab from the host activity's "ND"
 * intent extra. Tab clicks reach onClicks through the view binder. Both paths call changFragment
 * to replace the child fragment and Assembly to highlight the matching tab. loadProductName
 * fetches category names off the main thread and relabels the tabs with them.
 */
package com.elbenex.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.SearchActivity;
import com.elbenex.app.bean.ProductCategorys;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.webservice.ProductWebService;

import java.util.List;

public class NewDefaultFragment extends BaseLoadingFragment{



    /**
     * The generated view binder sets these view fields during ButterKnife.bind, so they are null
     * before onCreateView runs.
     */
    TextView Best_Sellers ;

    TextView Daily_Necessities ;

    TextView Food ;

    TextView Skin_Care_Products ;

    TextView AuxiliarySale_Products ;

    TextView Video ;

    Context context;

    private ProgressDialog progressDialog;

    LruResultCacheHelper lruResultCacheHelper = null;
    LinearLayout search_layout ;

    /**
     * Holds the "ND" extra read in init. The values "1" to "6" each select one tab, and null
     * selects the default tab.
     */
    String flag = null;

    /**
     * Both strings go through Color.parseColor: yes is #RRGGBB and colours the selected tab; no is
     * #AARRGGBB with alpha 0x86 and colours the others.
     */
    String yes = "#e69310";
    String no = "#86222222";


    public static NewDefaultFragment newInstance() {
        return new NewDefaultFragment();
    }





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.activity_news_default,
                container, false);

        // Binding has to happen before init, because init and Assembly dereference the tab fields
        // straight away.
        ButterKnife.bind(this, view);
        context = view.getContext();
        // The dialog uses the view's context, shows a spinner and is not dismissed by touching
        // outside it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);
        // This helper stores the successful category Result in loadProductName.
        lruResultCacheHelper = new LruResultCacheHelper();
        init();
        return view;
    }


    /**
     * 初始化Activity所需要的数据项。
     */
    public void init(){

        // Reads the extra from the hosting activity's intent, so the fragment must already be
        // attached when init runs.
        flag = getActivity().getIntent().getStringExtra("ND");
        if(flag != null){
            // A string switch compares with equals. A value outside "1" to "6" matches no case, so
            // no child fragment is added and no tab is highlighted.
            switch (flag) {
                case "1":
                    changFragment(new Best_SellersFragment(), "Best_SellersFragment");
                    Assembly(Best_Sellers,yes,R.mipmap.top_bg);
                    break;
                case "2":
                    changFragment(new Daily_NecessitiesFragment(), "Daily_NecessitiesFragment");
                    Assembly(Daily_Necessities,yes,R.mipmap.top_bg);
                    break;
                case "3":
                    changFragment(new FoodFragment(), "FoodFragment");
                    Assembly(Food,yes,R.mipmap.top_bg);
                    break;
                case "4":
                    changFragment(new Skin_Care_ProductsFragment(), "Skin_Care_ProductsFragment");
                    Assembly(Skin_Care_Products,yes,R.mipmap.top_bg);
                    break;
                case "5":
                    changFragment(new AuxiliarySaleFragment(), "AuxiliarySaleFragment");
                    Assembly(AuxiliarySale_Products,yes,R.mipmap.top_bg);
                    break;
                case "6":
                    changFragment(new VideoFragment(), "VideoFragment");
                    Assembly(Video,yes,R.mipmap.top_bg);
                    break;
            }
        }else {
            // With no extra, the fragment opens on the first tab, Best_Sellers.
            changFragment(new Best_SellersFragment(), "Best_SellersFragment");
            Best_Sellers.setTextColor(Color.parseColor(yes));
            Assembly(Best_Sellers,yes,R.mipmap.top_bg);
        }

    }


    /***
     * 跳转 点击事件
     * @param view 输入
     */
    public void onClicks(View view) {
        // Each tab id swaps the child fragment and its highlight. search_layout instead opens
        // SearchActivity and leaves the current tab as it is.
        switch (view.getId()){
            case R.id.Best_Sellers:
                // Each click builds a new fragment instance, and replace discards the current
                // child even when the same tab is clicked again.
                changFragment(new Best_SellersFragment(), "Best_SellersFragment");
                Assembly(Best_Sellers,yes,R.mipmap.top_bg);
                break;
            case R.id.Daily_Necessities:
                changFragment(new Daily_NecessitiesFragment(), "Daily_NecessitiesFragment");
                Assembly(Daily_Necessities,yes,R.mipmap.top_bg);
                break;
            case R.id.Food:
                changFragment(new FoodFragment(), "FoodFragment");
                Assembly(Food,yes,R.mipmap.top_bg);
                break;
            case R.id.Skin_Care_Products:
                changFragment(new Skin_Care_ProductsFragment(), "Skin_Care_ProductsFragment");
                Assembly(Skin_Care_Products,yes,R.mipmap.top_bg);
                break;
            case R.id.AuxiliarySale_Products:
                changFragment(new AuxiliarySaleFragment(), "AuxiliarySaleFragment");
                Assembly(AuxiliarySale_Products,yes,R.mipmap.top_bg);
                break;
            case R.id.Video:
                changFragment(new VideoFragment(), "VideoFragment");
                Assembly(Video,yes,R.mipmap.top_bg);
                break;
            case R.id.search_layout:
                startActivity(new Intent(context,SearchActivity.class));
                break;
        }
    }

    /**
     * 调用webservice返回一级商品类别
     */
    public void loadProductName() {
        // doInBackground runs the web service call off the main thread. onPostExecute runs on the
        // main thread, which is why it may set the tab texts.
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>() {
            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                // 获取调用webservice
                com.elbenex.app.bean.Result result = new ProductWebService().doQueryProductCategorys("0");
                return result;
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // The whole Result is cached under "result_ProductCategorys" before its
                        // list is parsed.
                        lruResultCacheHelper.addResultToCache("result_ProductCategorys", result);
                        // The list is read from the response path "content.ProductCategorys".
                        List<ProductCategorys> ProductCategoryshList = result.getResponseObjectList(ProductCategorys.class, "content.ProductCategorys");
                        if (ProductCategoryshList.size() > 0 && ProductCategoryshList != null){
                            Best_Sellers.setText("热卖");
                            // The middle four tabs take the categories at indexes 0 to 3 in order,
                            // and the first and last tabs get fixed labels. With fewer than four
                            // entries, get throws IndexOutOfBoundsException, the catch prints it,
                            // and tabs already relabelled keep their new text.
                            Daily_Necessities.setText(ProductCategoryshList.get(0).getCategory());
                            Food.setText(ProductCategoryshList.get(1).getCategory());
                            Skin_Care_Products.setText(ProductCategoryshList.get(2).getCategory());
                            AuxiliarySale_Products.setText(ProductCategoryshList.get(3).getCategory());
                            Video.setText("视频");
                        }

                    }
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
        // Using the child fragment manager ties the tab content to this fragment's lifecycle
        // instead of the activity's.
        final android.support.v4.app.FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any fragment in home_frameLayout and adds the new one under tag. commit
        // schedules the change rather than running it at once.
        fragmentTransaction.replace(R.id.home_frameLayout, fragment, tag);
        fragmentTransaction.commit();
    }


    /**
     * 排列布局
     */
    public void Assembly(TextView tv,String z,int path){
        // Every tab is first reset to the no colour with no background, and only then is tv
        // marked. After the call exactly one tab looks selected; for example, Assembly(Food, yes,
        // top_bg) leaves Food coloured yes with the top_bg drawable and the other five plain.
        Best_Sellers.setTextColor(Color.parseColor(no));
        Daily_Necessities.setTextColor(Color.parseColor(no));
        Food.setTextColor(Color.parseColor(no));
        Skin_Care_Products.setTextColor(Color.parseColor(no));
        Video.setTextColor(Color.parseColor(no));
        AuxiliarySale_Products.setTextColor(Color.parseColor(no));
        Best_Sellers.setBackground(null);
        Daily_Necessities.setBackground(null);
        Food.setBackground(null);
        AuxiliarySale_Products.setBackground(null);
        Skin_Care_Products.setBackground(null);
        Video.setBackground(null);
        if (tv != null){
            tv.setTextColor(Color.parseColor(z));
            // getDrawable resolves the resource id passed as path into the drawable used as the
            // selected tab's background.
            tv.setBackground(getResources().getDrawable(path));
        }else{
            tv.setTextColor(Color.parseColor(no));
            tv.setBackground(null);
        }
    }
}
