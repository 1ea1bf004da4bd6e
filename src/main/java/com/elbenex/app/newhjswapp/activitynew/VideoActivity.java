/*
 * Shows a paged list of Videos from VideoWebService.doQuery in a RecyclerView wrapped by an
 * EasyRefreshLayout. Each page is fetched on the AsyncTask thread pool for currentPageIndex. The
 * result is added to videosList, the list the adapter was created with, and the adapter is
 * notified. Pull-to-refresh resets the page to 1 after a one-second delay. Load-more advances the
 * page after 500 ms. Tapping an item opens VideoDetailsActivity with that video's url, title and
 * tip.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.VideoDetailsActivity;
import com.elbenex.app.adapter.VideolistNewAdapter;
import com.elbenex.app.bean.Videos;
import com.elbenex.app.webservice.VideoWebService;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity  extends BaseActivity{
    RecyclerView Dailylist;
    EasyRefreshLayout easylayout;

    Context context;
    /**
     * Page to request next. Refresh resets it to 1, and it goes up by one before every load-more,
     * even if the previous page came back empty.
     */
    int currentPageIndex = 1;

    private ProgressDialog progressDialog;

    List<Videos> videosList;

    VideolistNewAdapter videolistAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_new);
        ButterKnife.bind(this);
        setTitle("视频");
        enableBackPressed();
        context = this;
        init();
    }

    private void loadVideo() {
        new AsyncTask<Void, Void, com.elbenex.app.bean.Result>(){

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected com.elbenex.app.bean.Result doInBackground(Void... params) {
                // The page number is sent as a string, e.g. "1" for the first page.
                return new VideoWebService().doQuery(currentPageIndex+"");
            }

            @Override
            protected void onPostExecute(com.elbenex.app.bean.Result result) {
                super.onPostExecute(result);
                try{

                    // On a failed result nothing changes and the adapter is not notified. A null
                    // result throws and is swallowed by the catch.
                    if( result.isSuccess()){
                        List<Videos> list = result.getResponseObjectList(Videos.class, "content.Videos");
                        // A non-empty first page replaces the list contents; later pages are appended. An
                        // empty page keeps the old items, but the adapter is still notified.
                        if( list != null && list.size() > 0){
                            if (currentPageIndex == 1) {
                                videosList.clear();
                            }
                            videosList.addAll(list);
                        }

                        videolistAdapter.notifyDataSetChanged();

                    }

                }catch(Exception ex){
                    ex.printStackTrace();
                }

            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void init() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);


        // The load starts before easylayoutInit creates videosList and the adapter. This works
        // because onPostExecute is posted to the main thread, so it cannot run until onCreate has
        // returned and both exist.
        loadVideo();

        easylayoutInit();
    }

    private void easylayoutInit(){
        Dailylist.setLayoutManager(new LinearLayoutManager(context));
        Dailylist.setHasFixedSize(true);
        Dailylist.setNestedScrollingEnabled(false);
        // The refresh and load-more callbacks are registered before the adapter exists. They only
        // fire on user gestures, which come after onCreate, by which time the adapter is set.
        initListener();

        // loadVideo clears and adds to this list in place and then calls notifyDataSetChanged, so
        // the list object must not be replaced.
        videosList = new ArrayList<>();

        videolistAdapter = new VideolistNewAdapter(context, videosList);

        Dailylist.setAdapter(videolistAdapter);
        videolistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, VideoDetailsActivity.class);

                // position indexes videosList directly, the same list loadVideo fills.
                intent.putExtra("PicHref", videosList.get(position).getUrl());
                intent.putExtra("VideoTitle", videosList.get(position).getVideoTitle());
                intent.putExtra("Tip", videosList.get(position).getTip());
                intent.putExtra("flag", "1");

                context.startActivity(intent);
            }
        });
    }

    private void initListener() {
        this.easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                // The Handler is created in a callback on the main thread, so the delayed Runnable
                // also runs there. That keeps changes to currentPageIndex and the list on one
                // thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The load-more footer closes before the next page is requested, without
                        // waiting for its result.
                        easylayout.closeLoadView();
                        // Records the item count before loading, e.g. 10 items means scrolling to
                        // position 10. Since the load is asynchronous, the scroll runs against the
                        // current, not-yet-extended data.
                        int anInt = videolistAdapter.getData().size();
                        currentPageIndex++;
                        loadVideo();
                        Dailylist.scrollToPosition(anInt);
                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page resets before loading, so onPostExecute sees page 1 and clears
                        // the old items. refreshComplete is called right away and does not wait
                        // for that result.
                        currentPageIndex = 1;
                        loadVideo();
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }
        });
    }
}
