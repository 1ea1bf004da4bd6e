/*
 * Searches products by keyword and shows the results in a three-column grid. An empty-state view
 * appears when no product matches. A search starts from the button, the keyboard's search action,
 * or a tapped history label. All of them go through load, an AsyncTask that replaces the shared
 * product list and then saves the typed term. The term history lives in SharedPreferences as a
 * size plus indexed keys. It is read into history in onCreate, de-duplicated, and drawn as
 * clickable labels. A text watcher switches between the history panel and the result grid
 * depending on whether the box has non-blank text.
 */
package com.elbenex.app.newhjswapp.activitynew;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.adapternew.SearchDataListAdapter;
import com.elbenex.app.newhjswapp.beannew.Products;
import com.elbenex.app.search.Searchs;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SearchNewActivity extends BaseActivity implements TextView.OnEditorActionListener {
    Context context;
    /**
     * Set in onCreate to the latest created instance, so other code can reach this screen
     * statically.
     */
    public static SearchNewActivity sSearchNewActivity;
    /**
     * 搜索内容
     */
    @Bind(R.id.search)
    EditText search;
    /**
     * 查询按钮
     */
    @Bind(R.id.search_but)
    Button searchBut;
    ProgressDialog progressDialog;
    @Bind(R.id.searchlayout)
    Searchs searchlayout;
    /**
     * Refers to the same view as searchlayout, found again by id in onCreate. Labels are added to
     * and cleared from it.
     */
    private Searchs mFlowLayout;
    private LayoutInflater mInflater;
    /**
     * 列表
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 无数据
     */
    @Bind(R.id.view_list_no_data)
    LinearLayout viewListNoData;
    @Bind(R.id.layoutBack)
    LinearLayout layoutBack;
    @Bind(R.id.layoutSearchs)
    LinearLayout layoutSearchs;
    /**
     * 搜索结果适配器
     */
    SearchDataListAdapter dailylistAdapter;
    List<com.elbenex.app.newhjswapp.beannew.Products> mProductsList;
    /**
     * 记录用户搜索的内容
     */
    private List<String> history = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_new);
        ButterKnife.bind(this);
        context = this;

        sSearchNewActivity = this;

        mInflater = LayoutInflater.from(this);
        mFlowLayout = (Searchs) findViewById(R.id.searchlayout);
        if (history != null) {
            loadArray(history);
        }
        // Must exist before the adapter is built below. The adapter gets this same list, and load
        // mutates it in place before calling notifyDataSetChanged.
        mProductsList = new ArrayList<>();
        search.setOnEditorActionListener(this);
        viewListNoData.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("\u6b63\u5728\u67e5\u8be2\uff0c\u8bf7\u7a0d\u540e...");
        progressDialog.setCanceledOnTouchOutside(false);

        //三列宫格布局
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dailylistAdapter = new SearchDataListAdapter(SearchNewActivity.this, mProductsList);
        recyclerView.setAdapter(dailylistAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        //item点击事件
        dailylistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               /* 跳转商品详情*/
                Intent intent = new Intent(context, ProductDetailsNewActivity.class);
                // The position indexes mProductsList directly, which works because the adapter
                // shares that list.
                intent.putExtra("PRODUCT_CODE", mProductsList.get(position).getProductCode());
                startActivity(intent);
            }
        });
        //监听输入内容变化
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // trim() makes whitespace-only input count as empty, which keeps the history panel
                // visible.
                if (s.toString().trim().length() > 0) {
                    layoutSearchs.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    layoutSearchs.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        // Runs before initData so each term gets one label. LinkedHashSet keeps the first
        // occurrence in order, for example ["tea","rice","tea"] becomes ["tea","rice"]. Only the
        // in-memory list changes here. Preferences still hold the duplicate until the next
        // saveArray.
        removeDuplicate(history);
        initData();
    }

    /**
     * Queries with the keyword and fixed arguments "", "" and 1, then updates the list, the
     * empty-state view and the history on the UI thread.
     */
    public void load(final String name) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ProductWebService wb = new ProductWebService();
                return wb.doQueryProducts2(name, "", "", 1);
            }

            @Override
            protected void onPostExecute(Result response) {
                super.onPostExecute(response);
                progressDialog.dismiss();
                // On success the list is replaced, and a null product list leaves it empty. Other
                // failures leave the previous results in place.
                if (response.isSuccess()) {
                    List<Products> mProducts = response.getResponseObjectList(Products.class, "content.Products");
                    mProductsList.clear();
                    if (mProducts != null) {
                        mProductsList.addAll(mProducts);
                    }
                    dailylistAdapter.notifyDataSetChanged();
                } else if (response.getResult() == 100 && !isFinishing()) {
                    DialogHelper.alertOutTimeLogin(context, response.getMessage(), response);
                }
                // This is decided from the list after any update. A failed query therefore keeps
                // old results and hides the empty-state view.
                if (mProductsList.isEmpty()) {
                    viewListNoData.setVisibility(View.VISIBLE);
                } else {
                    viewListNoData.setVisibility(View.GONE);
                }
                // Saves the box's current text, not name, untrimmed and not de-duplicated. For a
                // history tap, setText runs right after load starts, so by the time the response
                // arrives the text matches. New terms get a label only when initData runs in a
                // later onCreate.
                if (search.getText().toString().trim().length() > 0) {
                    history.add(search.getText().toString());
                    saveArray(history);
                }

            }
        }.execute();
    }

    /**
     * 初始化历史记录
     */
    private void initData() {
        for (int i = 0; i < history.size(); i++) {
            // attachToRoot is false so the inflated view is returned uncoupled and then added
            // explicitly at the end of the loop body.
            TextView tv = (TextView) mInflater.inflate(R.layout.search_history_label_tv,
                    mFlowLayout, false);
            tv.setText(history.get(i));
            // A final copy per label, so each click handler searches its own term.
            final String historyText = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    layoutSearchs.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    PeekDecorView();
                    load(historyText);
                    // Setting the text fires the watcher, which also keeps the result grid visible
                    // because the term is non-blank.
                    search.setText(historyText);
                }
            });
            mFlowLayout.addView(tv);
        }
    }

    //取出数据
    public void loadArray(List<String> list) {
        // Mode 0 is MODE_PRIVATE. It reads the count under Status_size, then keys Status_0 to
        // Status_(size-1). A missing key adds null. An empty store gives size 0 and an empty list.
        SharedPreferences mPrefs = getSharedPreferences("ingoreListMALL", 0);
        list.clear();

        int size = mPrefs.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            list.add(mPrefs.getString("Status_" + i, null));
        }
    }

    //保存数据
    public boolean saveArray(List<String> mArray) {
        SharedPreferences mPrefs = getSharedPreferences("ingoreListMALL", 0);
        SharedPreferences.Editor mEdit1 = mPrefs.edit();
        // The size is written first, and entries are rewritten at indexes 0 to size-1. commit()
        // writes synchronously and returns whether it succeeded.
        mEdit1.putInt("Status_size", mArray.size());
        for (int i = 0; i < mArray.size(); i++) {
            mEdit1.remove("Status_" + i);
            mEdit1.putString("Status_" + i, mArray.get(i));
        }
        return mEdit1.commit();
    }

    /**
     * 去除重复数据
     */
    public static List<String> removeDuplicate(List<String> list) {
        LinkedHashSet<String> set = new LinkedHashSet<String>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * 点击事件
     */
    public void oncliks(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
            case R.id.layoutBack:
                finish();
                PeekDecorView();
                break;
            case R.id.history:
                //清空历史记录
                SharedPreferences mPrefs = getSharedPreferences("ingoreListMALL", 0);
                SharedPreferences.Editor mEdit = mPrefs.edit();
                mEdit.clear();
                mEdit.commit();
                history.removeAll(history);
                mFlowLayout.removeAllViews();
                break;
            case R.id.search_but:
                layoutSearchs.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                load(search.getText().toString());
                PeekDecorView();
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    private void PeekDecorView() {
        // peekDecorView returns null when the window has no decor yet. In that case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action triggers a query. Returning false for every action reports the
        // event as not handled.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            PeekDecorView();
            load(search.getText().toString());//搜索
            layoutSearchs.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    //返回
    public void finishs() {
        finish();

    }
}
