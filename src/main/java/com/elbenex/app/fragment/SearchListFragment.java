/*
 * Shows a grid of products that match a search name given to newInstance. onCreateView binds the
 * views, attaches an adapter backed by mProductsList, creates a loading dialog and starts load().
 * load runs the product query on a background thread. Back on the main thread it closes the
 * dialog, then either puts the returned products into the shared list or shows an error dialog.
 * The back button opens FirstActivity.
 */
package com.elbenex.app.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.FirstActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.SearchListAdapter;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.TopPICs;
import com.elbenex.app.dialog.WeiboDialogUtils;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.MyGridView;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchListFragment extends Fragment {
    /**
     * These statics are shared by every instance and are sent as text with each query; ""+ turns a
     * null value into the text "null".
     */
    static String codes="";
    static String categoryId="";
    /**
     * Set by newInstance, so the most recent call decides the name for any instance that loads
     * afterwards.
     */
    static String names;
    @Bind(R.id.searchgridView)
    MyGridView gridView;
    @Bind(R.id.comeback)
    ImageView comeback;
    List<TopPICs> list;
    Logger logger = LoggerFactory.getLogger(this.getClass());

    Map<String, Integer> productContainer = new LinkedHashMap<String, Integer>();
    List<Products> mProductsList = new ArrayList<Products>();
    private SearchListAdapter mAdapter;
    /**
     * currentPageIndex is the page sent to the query; totalPageCount is overwritten from each
     * successful result.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    private Dialog mWeiboDialog;

    public static SearchListFragment newInstance(String name) {
        names=name;
        return new SearchListFragment();

    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_searchlist, viewGroup, false);
        ButterKnife.bind(this, view);
        // Shows the search name before anything has loaded.
        Toast.makeText(getActivity(), names, Toast.LENGTH_LONG).show();
        mAdapter = new SearchListAdapter(getActivity(), mProductsList);

        // Each new view gets a fresh map, replacing the one from the field initializer.
        productContainer = new LinkedHashMap<>();
        gridView.setAdapter(mAdapter);
        mWeiboDialog = WeiboDialogUtils.createLoadingDialog(getActivity(), "加载中...");
        load();
        return view;
    }

    public void load() {

        new AsyncTask<Void, Void, Result>() {
            protected void onPreExecute() {
                super.onPreExecute();
                // Clears any empty-view placeholder so nothing shows as "no results" while
                // loading.
                gridView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... param) {
                ProductWebService productWebService = new ProductWebService();
                return productWebService.doQueryProducts(names, ""+codes, ""+categoryId,  currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Runs before the activity check, so the dialog is closed even when the fragment
                // has already left its activity.
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                // getActivity() is null once the fragment is detached; returning skips the adapter
                // and dialog work that needs a context.
                if (getActivity() == null)
                    return;
                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();


                    // The list is cleared before the new items are added, so calling load again
                    // replaces the page rather than duplicating it.
                    List<Products> localList = result.getResponseObjectList(Products.class, "content.Products");
                    if (localList != null) {
                        mProductsList.clear();
                        mProductsList.addAll(localList);
                        mAdapter.notifyDataSetChanged();

                    }
                } else {
                    // Code 100 gets the login-timeout alert; every other failure gets a plain
                    // message dialog.
                    if (result.getResult() == 100) {
                        DialogHelper.alertOutTimeLogin(getActivity(), result.getMessage(), result);
                    } else {
                        DialogHelper.alert(getActivity(), result.getMessage());
                    }
                }
            }
        }.execute();

    }
    /**
     * Starts FirstActivity; this fragment stays where it is.
     */
    public void back(){
        startActivity(new Intent(getActivity(), FirstActivity.class));
    }
}
