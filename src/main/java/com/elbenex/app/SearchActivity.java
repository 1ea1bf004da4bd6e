/*
 * Lets the user search products by name and keeps a search history shown as tappable labels.
 * onCreate loads the history from the "ingoreList" preferences, removes duplicates and builds the
 * labels. It then wires the result grid, the progress dialog and a text watcher that switches
 * between the history panel and the grid. A search from the button, the keyboard's search action
 * or a history label runs load. load queries ProductWebService off the main thread and refills
 * mProductsList for the shared adapter, and if the box has text it appends that text to the
 * history and saves it.
 */
package com.elbenex.app;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.adapter.SearchDataListAdapter;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.search.Searchs;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * Holds the most recently created instance; it is set in onCreate and never cleared here.
     */
    public static SearchActivity searchActivity;
    EditText search;//输入字段
    Button searchBut;//搜索
    Searchs searchlayout;//搜索历史
    LinearLayout layoutSearchs;//搜索显示的layout
    RecyclerView recyclerView;//商品列表
    LinearLayout viewListNoData;
    LinearLayout layoutBack;

    private LayoutInflater mInflater;
    /**
     * Refers to the same view as searchlayout, looked up again by id in onCreate; history labels
     * are added to and removed from it.
     */
    private Searchs mFlowLayout;

    /**
     * Mirrors the stored history in order. loadArray replaces its contents and saveArray writes
     * all of it back.
     */
    private List<String> history = new ArrayList<>();//搜索历史的数据

    Context context;
    SearchDataListAdapter dailylistAdapter;
    /**
     * Shared with dailylistAdapter, so it is changed in place and never reassigned after onCreate
     * creates it.
     */
    List<Products> mProductsList;

    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        context = this;
        searchActivity = this;
        mInflater = LayoutInflater.from(this);
        mFlowLayout = (Searchs) findViewById(R.id.searchlayout);

        if (history != null) {
            // Must run before removeDuplicate and initData so that the labels show the stored
            // entries.
            loadArray(history);
        }

        mProductsList = new ArrayList<Products>();
        search.setOnEditorActionListener(this);
        viewListNoData.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在查询，请稍后...");
        progressDialog.setCanceledOnTouchOutside(false);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dailylistAdapter = new SearchDataListAdapter(this, mProductsList);
        recyclerView.setAdapter(dailylistAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        dailylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(context,ProductDetailsActivity.class);
                // Indexing mProductsList by position works because the adapter was built over this
                // same list.
                intent.putExtra("PRODUCT_CODE",mProductsList.get(position).getProductCode());
                startActivity(intent);
            }
        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text made only of whitespace counts as empty and brings back the history panel.
                if (editable.toString().trim().length()>0) {
                    layoutSearchs.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    layoutSearchs.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        // Removes duplicates in memory only; stored duplicates remain until the next save. For
        // example, stored [a, b, a] becomes [a, b] here.
        removeDuplicate(history);
        initData();
    }

    /*
    按名称搜索商品
     */
    public void load(final String name) {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService pws = new ProductWebService();
                // Empty code and category strings with page 1 limit the query to the name.
                Result result = pws.doQueryProducts2(name, "", "", 1);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                // On failure the previous results stay in the list, and result code 100 also shows
                // DialogHelper.alertOutTimeLogin with the server message.
                if (result.isSuccess()) {
                    List<Products> productss = result.getResponseObjectList(Products.class, "content.Products");
                    mProductsList.clear();
                    if (productss != null) {
                        mProductsList.addAll(productss);
                    }
                    dailylistAdapter.notifyDataSetChanged();

                } else {
                    if (result.getResult().intValue() == 100) {
                        DialogHelper.alertOutTimeLogin(context, result.getMessage(), result);
                    }
                }

                // Runs after success and failure alike, so the empty view matches whatever the
                // list now holds.
                if (mProductsList.isEmpty()) {
                    viewListNoData.setVisibility(View.VISIBLE);
                } else {
                    viewListNoData.setVisibility(View.GONE);
                }
                // Reads the box when the query finishes rather than the searched name. A history
                // label sets the box before the query returns, so that search is recorded too. The
                // entry is appended even if it is already in the list.
                if (search.getText().toString().trim().length()>0) {
                    history.add(search.getText().toString());
                    saveArray(history);
                }
            }
        };
        task.execute();
    }

    private void initData() {
        for (int i = 0; i < history.size(); i++) {
            // Inflated without attaching so that addView below controls placement; one label is
            // made for each history entry.
            TextView tv = (TextView) mInflater.inflate(R.layout.search_history_label_tv, mFlowLayout, false);
            tv.setText(history.get(i));
            final String historyText=tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutSearchs.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Hides the keyboard before starting the search. Filling the box afterwards
                    // also fires the text watcher.
                    PeekDecorView();
                    load(historyText);
                    search.setText(historyText);
                }
            });
            mFlowLayout.addView(tv);
        }
    }


    /**
     * Replaces the list contents with the entries "Status_0" through "Status_(size-1)". With no
     * stored "Status_size" the size is 0, so the list ends up empty.
     */
    public void loadArray(List<String> mArrays) {
        SharedPreferences mSharedPreference1 = getSharedPreferences("ingoreList", 0);
        mArrays.clear();
        int size = mSharedPreference1.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            mArrays.add(mSharedPreference1.getString("Status_" + i, null));
        }
    }

    /**
     * Writes the size first and then overwrites each index. Keys above the new size stay in the
     * file, but loadArray never reads past "Status_size". Returns whether commit succeeded.
     */
    public boolean saveArray(List<String> sKey) {
        SharedPreferences mSharedPreference1 = getSharedPreferences("ingoreList", 0);
        SharedPreferences.Editor mEdit1 = mSharedPreference1.edit();
        mEdit1.putInt("Status_size", sKey.size());
        for (int i = 0; i < sKey.size(); i++) {
            mEdit1.remove("Status_" + i);
            mEdit1.putString("Status_" + i, sKey.get(i));
        }
        return mEdit1.commit();
    }

    /**
     * 去除ArrayList重复元素
     *
     * @param list
     */
    public static List<String> removeDuplicate(List<String> list) {
        // LinkedHashSet keeps the first occurrence of each string in its original order. The same
        // list object is cleared, refilled and returned.
        Set<String> set = new LinkedHashSet<String>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    public void finishs() {
        finish();
    }

    public void oncliks(View view) {
        switch (view.getId()) {
            case R.id.history://清空记录
                // Clears every key in the preferences file, then the in-memory list and the
                // labels, so the history stays empty after a restart.
                SharedPreferences mSharedPreference = getSharedPreferences("ingoreList", 0);
                SharedPreferences.Editor mEditor = mSharedPreference.edit();
                mEditor.clear();
                mEditor.commit();
                history.removeAll(history);
                mFlowLayout.removeAllViews();
                break;
            case R.id.search_but://搜索按钮
                layoutSearchs.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                load(search.getText().toString());
                PeekDecorView();
                break;
            case R.id.layoutBack:
                PeekDecorView();
                finish();
                break;
        }
    }

    /*****
     * 隐藏软键盘
     *******/
    private void PeekDecorView() {
        // peekDecorView returns null when the window has no decor yet, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            /*隐藏软键盘*/
            PeekDecorView();
            load(search.getText().toString());
            layoutSearchs.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Returning false lets the editor still apply its default handling of the action.
        return false;
    }
}
