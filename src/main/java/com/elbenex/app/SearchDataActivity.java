/*
 * Shows a three-column grid of products matching a name passed in the "names" intent extra, which
 * also becomes the search box hint. init wires the adapter over mProductsList and runs load. load
 * queries ProductWebService in the background and replaces the grid with the noText layout when
 * nothing matches. The keyboard's search action reruns load with the typed text, and tapping a
 * product opens ProductDetailsActivity and closes this screen.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.adapter.SearchDataListAdapter;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class SearchDataActivity extends BaseActivity implements TextView.OnEditorActionListener {
    RecyclerView Dailylist;
    EditText search;
    Button search_but;
    RelativeLayout noText;
    /**
     * Passed as the page number in every query; none of the code here changes it from 1.
     */
    int currentPageIndex = 1;

    /**
     * These are static, so their values are shared across instances. names is overwritten from the
     * intent in each init, while categoryId and codes start as empty strings and are sent as they
     * are.
     */
    static String names;
    static String categoryId = "";
    static String codes = "";
    Context context;
    SearchDataListAdapter dailylistAdapter;
    List<Products> mProductsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_data);
        ButterKnife.bind(this);
        context = this;
        init();
    }

    public void init() {
        search.setOnEditorActionListener(this);
        names = getIntent().getStringExtra("names");
        search.setHint(names);
        Dailylist.setLayoutManager(new GridLayoutManager(this, 3));
        mProductsList = new ArrayList<Products>();
        dailylistAdapter = new SearchDataListAdapter(this, mProductsList);
        Dailylist.setAdapter(dailylistAdapter);
        Dailylist.setNestedScrollingEnabled(false);
        dailylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(context,ProductDetailsActivity.class);
                // Depends on mProductsList being the adapter's backing list, so position maps
                // straight to a product.
                intent.putExtra("PRODUCT_CODE",mProductsList.get(position).getProductCode());
                startActivity(intent);
                finish();
            }
        });
        load(names);
    }

    public void oncliks(View view) {
        switch (view.getId()) {
            case R.id.search_but:
                /*隐藏软键盘*/
                View v = getWindow().peekDecorView();
                // peekDecorView may return null when no decor exists, and then hiding the keyboard
                // is skipped.
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // The search button only closes this screen; it starts no new query.
                finish();
                break;

        }
    }

    public void finishs() {
        finish();
    }

    /*
    按名称搜索商品
     */
    public void load(final String name) {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService pws = new ProductWebService();
                // Sends the name with the shared code and category strings and the current page.
                Result result = pws.doQueryProducts2(name,""+codes, ""+categoryId, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Visibility changes only on success. On failure the grid and the empty view keep
                // their state, and code 100 shows DialogHelper.alertOutTimeLogin.
                if (result.isSuccess()) {
                    List<Products> productss = result.getResponseObjectList(Products.class, "content.Products");
                    mProductsList.clear();
                    if (productss != null) {
                        mProductsList.addAll(productss);
                    }

                    // For example, a null or empty product list leaves the size at 0, which shows
                    // noText and hides the grid.
                    if (mProductsList.size() == 0) {
                        noText.setVisibility(View.VISIBLE);
                        Dailylist.setVisibility(View.GONE);
                    } else {
                        noText.setVisibility(View.GONE);
                        Dailylist.setVisibility(View.VISIBLE);
                    }
                    dailylistAdapter.notifyDataSetChanged();
                } else {
                    if (result.getResult().intValue() == 100) {
                        DialogHelper.alertOutTimeLogin(context, result.getMessage(), result);
                    }
                }

            }
        };
        task.execute();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            load(search.getText().toString());
        }
        // Returning false lets the editor continue its default handling of the action.
        return false;
    }
}
