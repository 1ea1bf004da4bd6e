/*
 * Shows a paged grid of products for one category and code filter, plus an image carousel fed by a
 * separate query. The filter values live in static fields that newInstance writes before creating
 * the fragment, so every instance reads the values from the latest call. onCreateView starts both
 * the product task and the carousel task. Pull gestures change currentPageIndex and the refreshing
 * flags, then run the product task again; its onPostExecute appends rows to mProductsList and
 * stops whichever pull indicator was active.
 */
package com.elbenex.app.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.App;
import com.elbenex.app.R;
import com.elbenex.app.adapter.RightFragmentAdapter;
import com.elbenex.app.autoswitchview.AutoSwitchAdapter;
import com.elbenex.app.autoswitchview.AutoSwitchView;
import com.elbenex.app.autoswitchview.LoopModel;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.TopPICs;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.CartProductOperationListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.MyGridView;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.ProductWebService;

import java.util.ArrayList;
import java.util.List;

public class RightFragment extends Fragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    App app;
    @Bind(R.id.view_dialog_loading)
    LinearLayout viewDialogLoading;

    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.refresh_view)
    PullToRefreshView refreshView;

    LoadingView loadingView;

    CartProductOperationListener listener;
    private RightFragmentAdapter mAdapter;
    /**
     * Backing list of the grid adapter; rows are only appended here, and a header pull clears it
     * first.
     */
    List<Products> mProductsList = new ArrayList<Products>();
    List<TopPICs> list;

    @Bind(R.id.loopswitch)
    AutoSwitchView mAutoSwitchView;
    private AutoSwitchAdapter Adapter;
    /**
     * Carousel items; each successful carousel load appends to this list rather than replacing it.
     */
    List<LoopModel> datas = new ArrayList<LoopModel>();

    /**
     * Arguments go into static fields instead of an arguments bundle: param1 becomes codes, param2
     * names, param3 CategoryId.
     */
    public static RightFragment newInstance(String param1, String param2, String param3) {
        names = param2;
        codes = param1;
        CategoryId = param3;
        RightFragment fragment = new RightFragment();
        return fragment;
    }

    public RightFragment() {
        // Required empty public constructor
    }

    /**
     * Only CategoryId has an initializer; names and codes start null until newInstance runs.
     */
    static String names, codes, CategoryId = "";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_right, container, false);
        ButterKnife.bind(this, view);
        loadingView = new LoadingView(viewDialogLoading);
        // Shown until the first product result arrives; the carousel task does not hide it.
        loadingView.beforeLoading();

        // Both tasks start before the adapter is set, which works because their onPostExecute runs
        // on the main thread only after onCreateView returns.
        getDatas();
        load();
        refreshView.setOnFooterRefreshListener(this);
        refreshView.setOnHeaderRefreshListener(this);
        mAdapter = new RightFragmentAdapter(getActivity(), mProductsList);
        gridView.setAdapter(mAdapter);

        return view;

    }
    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CartProductOperationListener) {
            listener = (CartProductOperationListener) context;
        }
    }

    /**
     * 1-based page state for getDatas; a footer pull is capped at one past the last known page.
     */
    int totalPageCount = 1;
    int currentPageIndex = 1;
    boolean isHeaderRefreshing = false;
    boolean isFooterRefreshing = false;

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        currentPageIndex++;
        // With totalPageCount 3, pulls from page 3 and from page 4 both request page 4.
        currentPageIndex = currentPageIndex > totalPageCount ? totalPageCount + 1 : currentPageIndex;
        // The name filter is kept while paging; only a refresh drops it.
        getDatas();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        // Cleared before the request so page 1 results replace the old rows instead of being
        // appended after them.
        mProductsList.clear();
        names = "";
        getDatas();
    }

    public  void getDatas() {
        AsyncTask<Void, Void, Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                gridView.setEmptyView(null);

            }
            @Override
            protected Result doInBackground(Void... params) {
                // An empty or null category falls back to "48", written into the static field so
                // later instances see it too.
                if (CategoryId == null || CategoryId.length() < 1) {
                    CategoryId = "48";
                }

                ProductWebService productWebService = new ProductWebService();
                return productWebService.doQueryProducts(names+"",codes+"",CategoryId+"" ,currentPageIndex);


            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Runs on every outcome, hiding the view shown in onCreateView.
                loadingView.afterLoading();

                if (result.isSuccess()) {
                    totalPageCount = result.getPageCount();
                    List<Products> list = result.getResponseObjectList(Products.class, "content.Products");
                    // A null list leaves the grid as it is; an empty one appends nothing.
                    if (list != null) {

                        mProductsList.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }

                } else if (getActivity() != null) {
                    // Failure dialogs appear only while attached; code 100 goes to
                    // alertOutTimeLogin with the whole result, and any other code to a plain
                    // alert.
                    if (result.getResult() == 100) {
                        DialogHelper.alertOutTimeLogin(getActivity(), result.getMessage(), result);
                    } else {
                        DialogHelper.alert(getActivity(), result.getMessage());
                    }
                }
                // Only the indicator of the gesture that started this request is stopped, and its
                // flag cleared.
                if (isHeaderRefreshing) {
                    isHeaderRefreshing = false;
                    refreshView.onHeaderRefreshComplete();
                }

                if (isFooterRefreshing) {
                    isFooterRefreshing = false;
                    refreshView.onFooterRefreshComplete();
                }
            }
        };
        task.execute();
    }

    private void load() {


        AsyncTask<Void,Void,Result> task = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                ProductWebService productWebService = new ProductWebService();
                // Carousel images come from a single query with an empty argument; there is no
                // paging here.
                return productWebService.doQueryScrollProducts("");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if(result.isSuccess()){

                    try {
                        List<LoopModel> list = result.getResponseObjectList(
                                LoopModel.class, "content.TopPICs");
                        // Items are copied into new LoopModel objects that carry only the picture,
                        // then a new adapter is built over datas.
                        if (list.size() > 0 && list != null) {

                            LoopModel carouseObject = null;
                            for (int i = 0; i < list.size(); i++) {
                                // 游走图对象

                                carouseObject = new LoopModel();
                                carouseObject.setPic(list.get(i).getPic());// 图像地址
                                //游走图数据集合
                                datas.add(carouseObject);
                            }
                            // 设置数据
                            Adapter = new AutoSwitchAdapter(getActivity(), datas);
                            mAutoSwitchView.setAdapter(Adapter);
                        }
                        // 刷新图片轮换器
                        Adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Any exception while reading or showing the carousel is logged and
                        // otherwise ignored, leaving the carousel as it was.
                        Log.i("Exception","Exception:"+e);

                    }
                }
            }
        };
        task.execute();

    }

}
