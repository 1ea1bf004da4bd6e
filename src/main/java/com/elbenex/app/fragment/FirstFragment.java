/*
 * Shows a grid menu in a list header above a paged list of bulletins fetched from a web service,
 * with pull-down to reload and pull-up to fetch the next page. onCreateView binds the views,
 * builds the header and adapters, and starts the first load. Header pull, footer pull and reload
 * each set the two refreshing flags and the page index, then call load. load runs the query on a
 * background thread; back on the main thread it replaces or extends the shared bulletin list and
 * ends whichever pull was active. The flags decide whether the full-screen loading view is shown.
 */
package com.elbenex.app.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.R;
import com.elbenex.app.adapter.BulletinAdapter;
import com.elbenex.app.adapter.FooterAdapter2;
import com.elbenex.app.adapter.HomeMenuAdapter;
import com.elbenex.app.bean.Bulletin;
import com.elbenex.app.bean.Result;
import com.elbenex.app.listener.NavigationItemClickListener;
import com.elbenex.app.listener.ReloadListener;
import com.elbenex.app.listener.ViewBulletinListener;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.ui.PullToRefreshView;
import com.elbenex.app.webservice.BulletinWebService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirstFragment extends BaseLoadingFragment implements ReloadListener,
        PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener{
    Logger logger = LoggerFactory.getLogger(getClass());
    public static final int POSITION = 0;
    public static final FirstFragment newInstance(){
        FirstFragment fragment;
        fragment = new FirstFragment();
        return fragment;
    }
    /**
     * Set in onAttach only when the host context implements the interface; otherwise it stays
     * null.
     */
    ViewBulletinListener viewBulletinListener;
    NavigationItemClickListener menuClickListener;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ViewBulletinListener){
            this.viewBulletinListener = (ViewBulletinListener)context;
        }
        if(context instanceof NavigationItemClickListener){
            this.menuClickListener = (NavigationItemClickListener)context;
        }
    }

    /**
     * Filled by FirstFragment$$ViewBinder when onCreateView calls ButterKnife.bind, and nulled
     * again in onDestroyView.
     */
    @Bind(R.id.refresh_view) PullToRefreshView pullToRefreshView;
    @Bind(R.id.list_view) ListView listView;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.toolbar_title) TextView title;
    /**
     * is header refreshing
     */
    boolean isHeaderRefreshing = false;

    /**
     * is footer refreshing
     */
    boolean isFooterRefreshing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before any use of title, pullToRefreshView or listView below.
        ButterKnife.bind(this, view);
        loadingView = new LoadingView(view);
        isHeaderRefreshing = false;
        title.setText(FooterAdapter2.TEXT[0]);
        HomeMenuAdapter adapter = new HomeMenuAdapter(getActivity());
        // The header is inflated against pullToRefreshView only to resolve its layout attributes.
        // It then gets list-item layout params because it is added as a ListView header, not to
        // that parent.
        LinearLayout header = (LinearLayout)inflater.inflate(R.layout.view_first_header, pullToRefreshView, false);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        header.setLayoutParams(layoutParams);
        // The holder binds the header's grid, so the menu grid lives inside the list's header row.
        holder = new ViewHolder(header);
        holder.grid.setAdapter(adapter);
        holder.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(menuClickListener != null){
                    // Passes the adapter's item id, not the click position, on to the host.
                    menuClickListener.onNavigationItemClick(id);
                }
            }
        });
        // A new list and adapter are made each time the view is created; load later fills this
        // same list in place.
        bulletinList = new ArrayList<>();
        bulletinAdapter = new BulletinAdapter(bulletinList, getActivity());
        pullToRefreshView.setOnHeaderRefreshListener(this);
        pullToRefreshView.setOnFooterRefreshListener(this);
        listView.addHeaderView(header);
        // Header rows count as ListView positions, so each clicked position is shifted by this
        // count to reach an adapter index. With the one header added above, position 1 maps to
        // bulletin index 0.
        final int shift = listView.getHeaderViewsCount();
        logger.info("ListView.getHeaderViewsCount()={}",shift);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                viewBulletinListener.onViewBulletin(bulletinAdapter.getItem(position - shift));
            }
        });
        // Loads page 1 with the full-screen loading view whenever loaded is false.
        if(!loaded){
            reload();
        }
        return view;
    }

    ViewHolder holder;
    List<Bulletin> bulletinList;
    BulletinAdapter bulletinAdapter;
    static class ViewHolder{
        @Bind(R.id.grid) GridView grid;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    LoadingView loadingView;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A load that finishes after this skips the pull view.
        ButterKnife.unbind(this);
    }

    boolean loaded = false;

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull restarts from page 1 with only the header flag set, so the loading view
        // stays hidden and only the header indicator is completed afterwards.
        isHeaderRefreshing = true;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        load();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        isHeaderRefreshing = false;
        isFooterRefreshing = true;
        // Advances the page before loading: from index 1, a footer pull asks for page 2, which
        // onPostExecute appends.
        currentPageIndex++;
        load();
    }
    /**
     * Page number sent to the service. It starts at 1 and is read by the background task at the
     * moment that task runs.
     */
    int currentPageIndex = 1;

    @Override
    public void reload() {
        // Both flags are cleared so that onPreExecute and onPostExecute show and hide the
        // full-screen loading view.
        isHeaderRefreshing = false;
        isFooterRefreshing = false;
        currentPageIndex = 1;
        load();
    }

    public void load(){
        // Each call makes a new service and a new task, because an AsyncTask instance can be
        // executed only once.
        final BulletinWebService service = new BulletinWebService();
        AsyncTask<Void,Void,List<Bulletin>> task = new AsyncTask<Void,Void,List<Bulletin>>(){
            @Override
            protected void onPreExecute() {
                // Only a plain load shows the loading view; pulls rely on the pull view's own
                // indicator. loadingView is null until onCreateView creates it.
                if(!isFooterRefreshing && !isHeaderRefreshing && loadingView != null){
                    loadingView.beforeLoading();
                }
                super.onPreExecute();
            }

            @Override
            protected List<Bulletin> doInBackground(Void... params) {
                // Runs off the main thread and reads currentPageIndex at that moment, so the page
                // fetched is whatever the index holds when the task starts.
                Result result = service.doQueryBulletins("", "", "", currentPageIndex);
                // Extracts the bulletins found under the given key path. A null list leaves the
                // shown list unchanged in onPostExecute.
                List<Bulletin> list = result.getResponseObjectList(Bulletin.class, "content.Bulletins");
                return list;
            }

            @Override
            protected void onPostExecute(List<Bulletin> list) {
                if(!isFooterRefreshing && !isHeaderRefreshing && loadingView != null){
                    loadingView.afterLoading();
                }
                super.onPostExecute(list);
                if(list != null) {
                    // Page 1 replaces the list and any other page appends to it. currentPageIndex
                    // is never changed here; a footer pull advances it before loading, so the
                    // next page is appended.
                    if(currentPageIndex == 1){
                        bulletinList.clear();
                    }
                    bulletinList.addAll(list);
                    bulletinAdapter.notifyDataSetChanged();
                }
                // The flag is reset even when the pull view is gone, so the next load starts with
                // both flags in a known state.
                if(isHeaderRefreshing){
                    if(pullToRefreshView != null){
                        pullToRefreshView.onHeaderRefreshComplete();
                    }
                    isHeaderRefreshing = false;
                }
                if(isFooterRefreshing){
                    if(pullToRefreshView != null){
                        pullToRefreshView.onFooterRefreshComplete();
                    }
                    isFooterRefreshing = false;
                }
            }
        };
        // Returns at once; the list is updated later, on the main thread, in onPostExecute.
        task.execute();
    }
}
