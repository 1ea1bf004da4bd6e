/*
 * Shows a vertical, paged list of GoodMuseums records fetched from GoodMuseumWebService. Each page
 * is appended to one backing list that the adapter also holds. onCreateView binds the views, wires
 * the adapter and requests the first page. The adapter's load-more callback then calls loadQuery
 * for each further page. Tapping an item child opens WebViewActivity on that item's URL. Any
 * change of hidden state resets to page one, empties the list and reloads it.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.WebViewActivity;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.newhjswapp.adapternew.DownloadGoodThingsAdapter;
import com.elbenex.app.newhjswapp.beannew.GoodMuseums;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.webservice.GoodMuseumWebService;

import java.util.ArrayList;
import java.util.List;

public class DownloadGoodThingsFragment extends BaseFragment {
    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefresh;
    /**
     * Page to request next. It starts at 1 and advances only after a page returns items, so an
     * empty page does not move it.
     */
    private int currentPageIndex = 1;
    private Context mContext;
    private DownloadGoodThingsAdapter mSourceMaterialListAdapter;
    /**
     * The adapter is built on this same list instance, so adding or clearing here changes what the
     * adapter shows once it is notified.
     */
    private List<GoodMuseums> mSourceMaterialList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sourcematerial_list, container, false);
        ButterKnife.bind(this, view);
        mContext = getContext();
        mSourceMaterialList = new ArrayList<>();
        // Pull-to-refresh is turned off. A reload happens only through onHiddenChanged, and more
        // rows load only through load-more.
        srlRefresh.setEnabled(false);
        mSourceMaterialListAdapter = new DownloadGoodThingsAdapter(mSourceMaterialList);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setAdapter(mSourceMaterialListAdapter);
        mSourceMaterialListAdapter.notifyDataSetChanged();
        // When the list scrolls to its end, the adapter calls loadQuery, which fetches whatever
        // page currentPageIndex names at that moment.
        mSourceMaterialListAdapter.setOnLoadMoreListener(this::loadQuery, rvRecyclerView);
        mSourceMaterialListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data, which is mSourceMaterialList.
                GoodMuseums item = mSourceMaterialListAdapter.getData().get(position);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("Flag","HOME");
                bundle.putString("URL",item.getUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        ListNoDataView.getInstance().setEmptyView(getActivity(), mSourceMaterialListAdapter);
        loadQuery();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs whether hidden is true or false. The index is reset before loadQuery so that
        // page 1 is requested again into the emptied list.
        currentPageIndex = 1;
        mSourceMaterialList.clear();
        mSourceMaterialListAdapter.notifyDataSetChanged();
        loadQuery();
    }

    private void loadQuery() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                // This runs on a pool thread and reads currentPageIndex when the task starts, not
                // when it was created.
                return new GoodMuseumWebService().doQueryGoodMuseum(currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // onPostExecute runs on the main thread, so the shared list and the adapter can be
                // changed here. For example, if page 1 returns 10 items, the index becomes 2 and
                // the list holds 10 rows.
                List<GoodMuseums> list = result.getResponseObjectList(GoodMuseums.class, "content.GoodMuseums");
                if (list != null && list.size() > 0) {
                    currentPageIndex++;
                    // Items are added and the adapter notified before loadMoreComplete runs.
                    mSourceMaterialList.addAll(list);
                    mSourceMaterialListAdapter.notifyDataSetChanged();
                    mSourceMaterialListAdapter.loadMoreComplete();
                } else {
                    // A null or empty page tells the adapter that nothing more remains, so it
                    // stops calling loadQuery.
                    mSourceMaterialListAdapter.loadMoreEnd();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


}
