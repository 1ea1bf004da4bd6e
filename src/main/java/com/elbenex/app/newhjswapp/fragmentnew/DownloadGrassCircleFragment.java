/*
 * Shows SourceMaterial records in a two-column grid, fetched page by page from
 * SourceMaterialWebService into one list that the adapter also holds. onCreateView wires the views
 * and adapter and requests the first page. The adapter's load-more callback calls loadQuery for
 * each further page. onHiddenChanged resets to page one and reloads. A tap on an item child opens
 * either a detail screen carrying the whole record or a video screen, chosen by the item's video
 * field.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.VideoDetailsActivity;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.activitynew.DownloadFindDetailActivity;
import com.elbenex.app.newhjswapp.adapternew.DownloadGrassCircleAdapter;
import com.elbenex.app.newhjswapp.beannew.SourceMaterial;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.webservice.SourceMaterialWebService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadGrassCircleFragment extends BaseFragment {
    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefresh;
    /**
     * Page to request next. It advances only when a page returns items, so an empty result leaves
     * it in place.
     */
    private int currentPageIndex = 1;
    private Context mContext;
    private DownloadGrassCircleAdapter mSourceMaterialListAdapter;
    /**
     * The adapter is built on this same list, so changes here appear in the grid after
     * notifyDataSetChanged.
     */
    private List<SourceMaterial> mSourceMaterialList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sourcematerial_list, container, false);
        ButterKnife.bind(this, view);
        mContext = getContext();
        mSourceMaterialList = new ArrayList<>();
        // Pull-to-refresh is disabled. New rows arrive only through load-more or the reload in
        // onHiddenChanged.
        srlRefresh.setEnabled(false);
        mSourceMaterialListAdapter = new DownloadGrassCircleAdapter(mSourceMaterialList);
        // Two items per row.
        rvRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvRecyclerView.setNestedScrollingEnabled(false);
        rvRecyclerView.setAdapter(mSourceMaterialListAdapter);
        mSourceMaterialListAdapter.notifyDataSetChanged();
        mSourceMaterialListAdapter.setOnLoadMoreListener(this::loadQuery, rvRecyclerView);
        mSourceMaterialListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                Bundle bundle = new Bundle();
                SourceMaterial item = mSourceMaterialListAdapter.getData().get(position);
                // An empty video value sends the whole record to DownloadFindDetailActivity as a
                // Serializable, so the cast requires SourceMaterial to implement Serializable. Any
                // other value opens VideoDetailsActivity with an address and a title instead.
                if (item.getVideo().equals("")) {
                    intent = new Intent(mContext, DownloadFindDetailActivity.class);
                    bundle.putSerializable("SourceMaterial", (Serializable) mSourceMaterialListAdapter.getData().get(position));
                } else {
                    intent = new Intent(mContext, VideoDetailsActivity.class);
                    // The address is the API host plus a fixed image path plus the video value.
                    // For example, "a.mp4" yields host + "/Images/SourceMaterial/a.mp4".
                    bundle.putString("PicHref", ApiConfig.getHost() + "/Images/SourceMaterial/" + item.getVideo());
                    bundle.putString("VideoTitle", item.getTitle());
                }
                intent.putExtras(bundle);
                // The activity is started through the context captured in onCreateView, not
                // through the fragment.
                mContext.startActivity(intent);
            }
        });
        ListNoDataView.getInstance().setEmptyView(getActivity(), mSourceMaterialListAdapter);
        loadQuery();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This runs on both hide and show. The page is reset before loadQuery so the emptied list
        // refills from page 1.
        currentPageIndex = 1;
        mSourceMaterialList.clear();
        mSourceMaterialListAdapter.notifyDataSetChanged();
        loadQuery();
    }

    private void loadQuery() {
        SharedPreferencesHelper.read(mContext, "MEMBER_CODE", "");
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                // The first three query arguments are fixed. Only the page number changes from
                // call to call, and it is read when the task runs.
                return new SourceMaterialWebService().doQuery("", "1", "1", currentPageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // This runs on the main thread. The records are read from the
                // "content.SourceMaterialList" path of the response.
                List<SourceMaterial> list = result.getResponseObjectList(SourceMaterial.class, "content.SourceMaterialList");
                if (list != null && list.size() > 0) {
                    // The page advances only on a non-empty result. For example, after page 1
                    // returns 8 items, the next load-more asks for page 2.
                    currentPageIndex++;
                    mSourceMaterialList.addAll(list);
                    mSourceMaterialListAdapter.notifyDataSetChanged();
                    mSourceMaterialListAdapter.loadMoreComplete();
                } else {
                    // A null or empty page marks loading as finished, so the adapter stops
                    // requesting more.
                    mSourceMaterialListAdapter.loadMoreEnd();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

}
