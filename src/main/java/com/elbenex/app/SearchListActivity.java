/*
 * Shows a grid of products that match a name passed in the launching intent. onCreate binds the
 * views, attaches an adapter over mProductsList, creates a loading dialog and calls load(). load()
 * queries the product web service on a background thread and appends the returned products on the
 * UI thread. The query also sends codes and categoryId, which the shown code leaves at their empty
 * initial values, and the page held in currentPageIndex.
 */
package com.elbenex.app;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.elbenex.app.adapter.SearchListAdapter;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.dialog.WeiboDialogUtils;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.MyGridView;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索更多的活动页面
 */

public class SearchListActivity extends AppCompatActivity  {

    MyGridView gridView;

    ImageView comeback;

    private SearchListAdapter mAdapter;

    /**
     * Backing list shared with mAdapter; load() appends to it in place, so the adapter has to be
     * notified after each change.
     */
    List<Products> mProductsList = new ArrayList<>();

    /**
     * Overwritten with the server's page count after each successful load.
     */
    int totalPageCount = 1;

    int currentPageIndex = 1;

    private Dialog mWeiboDialog;

    static String names;

    static String codes = "";

    static String categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_searchlist);
        ButterKnife.bind(this);

        // Stored in a static field, so the value is shared by every instance of this activity and
        // is read later by the background query.
        names= getIntent().getStringExtra("name");

        mAdapter = new SearchListAdapter(this, mProductsList);
        gridView.setAdapter(mAdapter);

        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(this, "加载中...");

        load();

    }

    public void load() {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                gridView.setEmptyView(null);

            }

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService webService = new ProductWebService();
                Result result = webService.doQueryProducts(names, ""+codes, ""+categoryId, currentPageIndex);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                // On failure, an alert is shown only while the activity is not finishing: result
                // code 100 gets the session-timeout alert, and any other code gets a plain alert
                // with the server message.
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<Products> list = result.getResponseObjectList(Products.class, "content.Products");
                    if (list != null) {
                        mProductsList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (!isFinishing()) {
                    if (result.getResult() == 100) {
                        DialogHelper.alertOutTimeLogin(SearchListActivity.this, result.getMessage(), result);
                    } else {
                        DialogHelper.alert(SearchListActivity.this, result.getMessage());
                    }
                }
            }
        }.execute();
    }

    public void back(){
    }
}
