/*
 * Drives the home screen fragment: a picture carousel on top and a paged product list below, both
 * filled by ProductWebService calls on AsyncTasks. onCreateView binds the views, builds a spinner
 * dialog and calls init, which scrolls to the top and starts the carousel load and the first
 * product page. doUpdate handles the category labels, the load-more button and two links; category
 * clicks restart at page one, while load-more raises currentPageIndex and itemCount before
 * fetching. load2's callback replaces productsesList on page one, appends to it on later pages and
 * rebuilds the list adapter.
 */
package com.elbenex.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.adapter.DefaultContentAdapter;
import com.elbenex.app.autoswitchview.AutoSwitchAdapter;
import com.elbenex.app.autoswitchview.AutoSwitchView;
import com.elbenex.app.autoswitchview.LoopModel;
import com.elbenex.app.bean.Product;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.TopPICs;
import com.elbenex.app.fragment.BaseLoadingFragment;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.ListViewForListView;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认首页面的Fragment
 */
public class DefaultFragment extends BaseLoadingFragment {



    @Bind(R.id.Daily_Necessities)
    TextView Daily_Necessities;
    @Bind(R.id.Food)
    TextView Food;

    String video;
    String culture;
    @Bind(R.id.default_list_content)
    ListViewForListView default_list_content;
    @Bind(R.id.Skin_Care_Products)
    TextView Skin_Care_Products;
    @Bind(R.id.Refresh)
    ImageView Refresh;
    @Bind(R.id.layout_1)
    LinearLayout layout_1;
    @Bind(R.id.layout_2)
    LinearLayout layout_2;

    @Bind(R.id.buttonlist)
    Button buttonlist;
    int total;
    @Bind(R.id.scrollDefault)
    ScrollView scrollDefault;
    List<TopPICs> list;
    private AutoSwitchAdapter mAdapter;
    @Bind(R.id.loopswitch)
    AutoSwitchView mAutoSwitchView;
    List<LoopModel> datas;
    private ProgressDialog progressDialog;
    DefaultContentAdapter defaultContentAdapter;
    Context context;
    Product product;
    List<Product> productsesList;
    /**
     * Page number sent to doQueryProducts; doInBackground reads this field when it runs, so its
     * value at that moment picks the page.
     */
    private int currentPageIndex = 1;
    /**
     * Empty means no category filter, and it also keeps load2 from calling resetPaging on page
     * one.
     */
    public  String productCategoryId = "";
    private String pageSize = "3";

    LoopModel loopModel;

    public static DefaultFragment newInstance() {
        DefaultFragment fragment = new DefaultFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_default, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        // Built before init because load2's onPreExecute shows it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);
        init();
        default_list_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ProductDetailsActivity.class);
                // position indexes productsesList directly, matching the adapter that load2 builds
                // from that same list.
                intent.putExtra("ProductCode",productsesList.get(position).getProductCode());
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * recordCount holds the server's total as text and stays empty until a product page arrives;
     * itemCount grows by 20 on each load-more click and is compared against that total.
     */
    String recordCount = "";
    int itemCount = 20;

    @OnClick({R.id.default_video, R.id.Daily_Necessities, R.id.Skin_Care_Products, R.id.Food, R.id.buttonlist,R.id.default_Culture})
    public void doUpdate(View view) {
        // Each category label sets its own category id, returns to page one and reloads, so the
        // list is replaced rather than extended.
        switch (view.getId()) {
            case R.id.Daily_Necessities:
                productCategoryId = "48";
                currentPageIndex = 1;
                load2(productCategoryId);
                break;
            case R.id.Skin_Care_Products:
                productCategoryId = "49";
                currentPageIndex = 1;
                load2(productCategoryId);
                break;
            case R.id.Food:
                productCategoryId = "51";
                currentPageIndex = 1;
                load2(productCategoryId);
                break;
            case R.id.buttonlist:
                // Example: with recordCount 45, the first click sees 20 not above 45, moves to
                // page 2 and itemCount 40, which is below 45, so the button stays; the next click
                // moves to page 3 and itemCount 60, which reaches 45, so the button hides with a
                // toast before that page loads. An empty recordCount counts as 0 and hides the
                // button at once.
                total = recordCount.isEmpty() ? 0 : Integer.parseInt(recordCount);
                if (itemCount > total) {
                    buttonlist.setVisibility(View.GONE);
                } else {
                    currentPageIndex++;
                    itemCount = itemCount + 20;
                    if(itemCount >= total){
                        buttonlist.setVisibility(View.GONE);
                        Toast.makeText(context,"没有更多了!",Toast.LENGTH_SHORT).show();
                    }else{
                        buttonlist.setVisibility(View.VISIBLE);
                    }
                    Log.i("TGA", "iii___" + itemCount + "---" + total + "???" + (itemCount > total));
                    load2(productCategoryId);
                    // The notify and the scroll run right after the task starts, before the new
                    // page arrives; the scroll target is the combined height of the two layouts
                    // above the list.
                    defaultContentAdapter.notifyDataSetChanged();
                    scrollDefault.smoothScrollTo(0, layout_1.getHeight() + layout_2.getHeight());
                }
                Log.i("TGA", "butlist__" + (itemCount > total) + "hh" + total + "dd" + itemCount);
                break;
            case R.id.default_video:
                Intent intent = new Intent(context, AcitivityCarouselDetails.class);
                intent.putExtra("PicHref", "http://203.0.113.10/video/1.mp4");
                // Both links open the same details activity and differ only in PicHref and in this
                // flag, "1" here and "2" below.
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            case R.id.default_Culture:
                Intent intent2 = new Intent(context, AcitivityCarouselDetails.class);
                intent2.putExtra("PicHref", "http://app.shop.example/aboutus/culture.aspx");
                intent2.putExtra("flag", "2");
                startActivity(intent2);
                break;

        }
    }

    /**
     * Called by load2 once a filtered first page has set a fresh recordCount: with a total of 12
     * the 20 rows already cover it, so the button hides with a toast, while a total of 21 or more
     * shows the button.
     */
    public void resetPaging() {
        currentPageIndex = 1;
        itemCount = 20;
        total = recordCount.isEmpty() ? 0 : Integer.parseInt(recordCount);
        if (itemCount >= total) {
            buttonlist.setVisibility(View.GONE);
            Toast.makeText(context,"没有更多了!",Toast.LENGTH_SHORT).show();
        } else {
            buttonlist.setVisibility(View.VISIBLE);
        }
    }

    public void init() {
        // With no category set, load2 skips resetPaging on page one, so the load-more button stays
        // hidden until a category label is clicked.
        scrollDefault.smoothScrollTo(0, 0);
        buttonlist.setVisibility(View.GONE);
        // Replaced before load so the carousel does not repeat pictures from an earlier init.
        datas = new ArrayList<LoopModel>();
        load();
        load2(productCategoryId);
    }

    private void load() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService productWebService = new ProductWebService();
                Result result = productWebService.doQueryScrollProducts("1");
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    try {
                        // A missing video or culture key throws before any picture is added to
                        // datas, and the catch below only logs it, so the carousel stays as it
                        // was.
                        List<LoopModel> lists = result.getResponseObjectList(LoopModel.class, "content.TopPICs");
                        JSONObject object = result.getResponseJSONObject();
                        video = object.getString("video");
                        culture = object.getString("culture");
                        if (lists != null && lists.size() > 0) {
                            for (int i = 0; i < lists.size(); i++) {
                                // the carousel links each picture to its product code
                                LoopModel loopModel = lists.get(i);
                                loopModel.setPicHref(loopModel.getProductCode());
                                datas.add(loopModel);
                            }
                            // A new adapter is made only when pictures arrive, and it wraps datas,
                            // which this loop just extended.
                            mAdapter = new AutoSwitchAdapter(context, datas);
                            mAutoSwitchView.setAdapter(mAdapter);
                        }
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.i("Exception", "Exception:" + e);
                    }
                }
            }
        };

        task.execute();
    }


    private void load2(final String productCategoryId) {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService productWebService = new ProductWebService();
                Result result = productWebService.
                        doQueryProducts("", "", "" + productCategoryId, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.cancel();
                if (result.isSuccess()) {
                    List<Product> Productlists = result.getResponseObjectList(Product.class, "content.Products");
                    JSONObject objects = result.getResponseJSONObject();
                    try {
                        // If the key is missing the exception is only printed, and recordCount
                        // keeps its previous value.
                        recordCount = objects.getString("recordcount");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only a filtered first page resets paging, so resetPaging sees the new total;
                    // unfiltered loads and later pages leave the button state alone.
                    if (currentPageIndex == 1 && !productCategoryId.isEmpty()) {
                        resetPaging();
                    }

                    // The null check covers a later page arriving before any list exists.
                    if (currentPageIndex == 1 || productsesList == null) {
                        productsesList = new ArrayList<Product>();
                    }
                    // After the loop, product holds the image and code of the last product on this
                    // page only.
                    product = new Product();
                    if (Productlists != null && Productlists.size() > 0) {
                        productsesList.addAll(Productlists);
                        // The adapter is rebuilt over the whole accumulated list, keeping row
                        // positions equal to indexes in productsesList; an empty page leaves both
                        // unchanged.
                        defaultContentAdapter = new DefaultContentAdapter(context, productsesList);
                        default_list_content.setAdapter(defaultContentAdapter);
                        for (int i = 0; i < Productlists.size(); i++) {
                            product.setImage(Productlists.get(i).getImage());
                            product.setProductCode(Productlists.get(i).getProductCode());
                        }
                    }
                } else {
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        };

        task.execute();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if(!hidden){
            // Showing the fragment again drops the category filter, so a later load-more queries
            // without a category.
            productCategoryId = "";
        }
    }
}
