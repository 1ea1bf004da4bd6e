/*
 * Shows a paged list of videos with pull-to-refresh and load-more, and opens VideoDetailsActivity
 * for a tapped item. init creates the cache helper and progress dialog, starts the first
 * loadVideo, then sets up the RecyclerView, list, adapter and listeners. loadVideo fixes its page
 * number when called and fetches that page on the serial executor, so loads run one at a time in
 * call order. On success the result is cached, page 1 replaces videosList and later pages are
 * appended. A failed later page moves the counter back.
 */
package com.elbenex.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ajguan.library.EasyRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.VideoDetailsActivity;
import com.elbenex.app.adapter.VideolistNewAdapter;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.Videos;
import com.elbenex.app.helper.LruResultCacheHelper;
import com.elbenex.app.webservice.VideoWebService;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {

    @Bind(R.id.Dailylist)
    RecyclerView Dailylist;
    @Bind(R.id.easylayout)
    EasyRefreshLayout easylayout;

    Context context;
    int currentPageIndex = 1;
    VideolistNewAdapter videolistAdapter;
    List<Videos> videosList;

    LruResultCacheHelper lruResultCacheHelper = null;
    private RecyclerView.LayoutManager layoutManager;
    private ProgressDialog progressDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_video_necessities, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();
        init();
        return view;
    }


    private void loadVideo() {
        // Fixing the page here means a later change to currentPageIndex, for example load-more
        // raising it to 3 while page 2 loads, does not alter which page this task requests or
        // handles.
        final int pageIndex = currentPageIndex;
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                VideoWebService videoWebService = new VideoWebService();
                // The service takes the page number as a string.
                return videoWebService.doQuery(pageIndex + "");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Every successful page is stored under the same key.
                        lruResultCacheHelper.addResultToCache("result_Videos", result);
                        List<Videos> localVideos = result.getResponseObjectList(Videos.class, "content.Videos");

                        if (localVideos != null && localVideos.size() > 0) {
                            // Tests the fixed page, not the field, so a refresh that arrives late
                            // still clears the list.
                            if (pageIndex == 1) {
                                videosList.clear();
                            }
                            videosList.addAll(localVideos);
                        }
                        videolistAdapter.notifyDataSetChanged();

                    } else if (pageIndex > 1 && currentPageIndex == pageIndex) {
                        // Rolls back only if no newer call has moved the counter since. If page 3
                        // fails while the counter is 3, it returns to 2 and the next load-more
                        // asks for 3 again; if a refresh has set it to 1, it stays 1.
                        currentPageIndex = pageIndex - 1;
                    }
                } catch (Exception ex) {
                    // Any exception, a null result included, is printed and leaves the list
                    // unchanged.
                    ex.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public void init() {
        lruResultCacheHelper = new LruResultCacheHelper();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("加载中···");
        progressDialog.setCanceledOnTouchOutside(false);
        // Safe to start before easylayoutInit: onPostExecute runs later on the main thread, after
        // init has created videosList and the adapter.
        loadVideo();//加载视频
        easylayoutInit();

    }



    private void easylayoutInit() {
        layoutManager = new LinearLayoutManager(context);
        Dailylist.setLayoutManager(layoutManager);
        Dailylist.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scrolls on to an enclosing
        // scrolling parent.
        Dailylist.setNestedScrollingEnabled(false);
        initListener();
        videosList = new ArrayList<>();
        videolistAdapter = new VideolistNewAdapter(context,videosList);
        Dailylist.setAdapter(videolistAdapter);

        videolistAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, VideoDetailsActivity.class);
                // Each item's url, title and tip are sent as extras, along with a flag of "1".
                intent.putExtra("PicHref", videosList.get(position).getUrl());
                intent.putExtra("VideoTitle", videosList.get(position).getVideoTitle());
                intent.putExtra("Tip", videosList.get(position).getTip());
                intent.putExtra("flag", "1");
                context.startActivity(intent);

            }
        });
    }
    private void initListener() {
        easylayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        easylayout.closeLoadView();
                        // Size before the load; for example, with 10 items the list is scrolled to
                        // index 10 right after the request starts, before the new items arrive.
                        int currentSize = videolistAdapter.getData().size();

                        // The page counter is incremented before the load and rolled back if the
                        // page fails.
                        currentPageIndex++;
                            loadVideo();

                        Dailylist.scrollToPosition(currentSize);

                    }
                }, 500);
            }

            @Override
            public void onRefreshing() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPageIndex = 1;
                        loadVideo();
                        // Called right after starting the load, so the spinner stops before page 1
                        // comes back.
                        easylayout.refreshComplete();
                    }
                }, 1000);
            }



        });
    }

    /**
     * Only calls through to the superclass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }
}
