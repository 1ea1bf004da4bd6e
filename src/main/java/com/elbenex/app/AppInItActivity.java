/*
 * Start-up screen that chooses which app front end to open from the shared request mode, and
 * points the API host at the matching server. onCreate redirects at once: mode "2" opens
 * FirstActivity and uses the plain API URL, and any other value opens FirstNewActivity and uses
 * the mall URL. onViewClicked lets a tap choose a front end, storing the choice in
 * SystemParameter. It can also open the video page with the details that load keeps in mPicHref,
 * mVideoTitle and mTip. load fetches banner and video data off the main thread, then fills the
 * banner through initBanner and fills the video preview.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.api.SystemParameter;
import com.elbenex.app.bean.Result;
import com.elbenex.app.bean.TopPICs;
import com.elbenex.app.bean.Videos;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.activitynew.FirstNewActivity;
import com.elbenex.app.ui.GlideImageLoader;
import com.elbenex.app.webservice.ProductWebService;
import com.elbenex.app.webservice.VideoWebService;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class AppInItActivity extends BaseActivity {
    private static final String TAG = "AppInItActivity";
    Banner banner;
    LinearLayout layoutOld;
    LinearLayout layoutNew;
    LinearLayout layoutButton;
    SimpleDraweeView NewVideo;

    /**
     * Filled by load from the first video returned. They stay empty strings until then, so an
     * earlier tap on NewVideo passes empty extras.
     */
    String mPicHref = "";
    String mVideoTitle = "";
    String mTip = "";
    /**
     * The same object as this, kept for building Intents inside listeners, where this would refer
     * to the listener.
     */
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_init_activity);
        ButterKnife.bind(this);

        mContext = this;
        // Stores the shared loading overlay that loadingShow and loadingHide toggle. Without this
        // call both of them do nothing.
        setLayoutLoadingClick();
        // Any value other than "2" takes the else branch, including the "1" that a layoutNew tap
        // stores.
        if (SystemParameter.SP_REQUEST.equals("2")) {
            Intent intent = new Intent(mContext, FirstActivity.class);
            startActivity(intent);
            // finish only ends this activity after control returns to the framework, so the host
            // set on the next line is in place before the next screen's onCreate runs.
            finish();
            ApiConfig.setHost(SystemParameter.SP_API_URL);
        } else {
            Intent intent = new Intent(mContext, FirstNewActivity.class);
            startActivity(intent);
            finish();
            ApiConfig.setHost(SystemParameter.SP_API_URL_MALL);
        }
        // Clears the ID of the order last sent to payment; the member code the login just wrote
        // stays.
        SharedPreferencesHelper.write(this, "ID", "");

    }

    public void onViewClicked(View view) {
        Intent intent = null;
        // Chooses the target screen by view id. An id not listed here leaves intent null, so
        // nothing starts.
        switch (view.getId()) {
            case R.id.layoutOld:
                // The choice goes into the static SystemParameter field, so onCreate's branch and
                // other code in this process that reads the field see it.
                SystemParameter.SP_REQUEST = "2";
                intent = new Intent(mContext, FirstActivity.class);
                break;
            case R.id.layoutNew:
                SystemParameter.SP_REQUEST = "1";
                intent = new Intent(mContext, FirstNewActivity.class);
                break;
            case R.id.NewVideo:
                intent = new Intent(mContext, VideoDetailsActivity.class);
                intent.putExtra("PicHref", mPicHref);
                intent.putExtra("VideoTitle", mVideoTitle);
                intent.putExtra("Tip", mTip);
                break;
        }
        if (intent != null) {
            startActivity(intent);
            // The two front-end choices replace this screen. The video page opens on top of it, so
            // pressing back returns here.
            if (view.getId() != R.id.NewVideo) {
               finish();
            }
        }


    }

    /**
     * list must not be null, because the for-each loop dereferences it. An empty list starts the
     * banner with no images.
     */
    private void initBanner(List<TopPICs> list) {
        List<String> images = new ArrayList<>();

        for (TopPICs cs :
                list) {
            images.add(cs.getPic());
        }

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Runs on the thread pool executor rather than AsyncTask's default serial one, so it does not
     * wait behind other queued tasks.
     */
    private void load() {
        new AsyncTask<Void, Void, Result[]>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result[] doInBackground(Void... params) {
                // Slot 0 gets a fresh Result built here rather than fetched, and slot 1 gets the
                // video query for "1". Slot 2 stays null and onPostExecute does not read it.
                Result[] result = new Result[3];
                new ProductWebService();
                VideoWebService videoWebService = new VideoWebService();
                result[0] = new Result();
                result[1] = videoWebService.doQuery("1");
                return result;
            }

            @Override
            protected void onPostExecute(Result[] result) {
                super.onPostExecute(result);
                loadingHide();
                Result result1 = result[0];
                Result result2;
                // The banner and video parts are checked separately, so a failure in one still
                // lets the other update its view.
                if (result1.isSuccess()) {
                    List<TopPICs> list = result1.getResponseObjectList(TopPICs.class, "content.TopPICs");
                    /**
                     * 初始化Banner
                     * */
                    initBanner(list);

                }
                //获取视屏
                result2 = result[1];
                if (result2.isSuccess()) {
                    List<Videos> list = result2.getResponseObjectList(Videos.class, "content.Videos");
                    // Only the first video is used. A null or empty list leaves the three fields
                    // and the NewVideo image unchanged.
                    if (list != null && list.size() > 0) {
                        Videos mVideos = list.get(0);
                        mPicHref = mVideos.getUrl();
                        mVideoTitle = mVideos.getVideoTitle();
                        mTip = mVideos.getTip();
                        NewVideo.setImageURI(mVideos.getDefaultImg());
                    }
                }

                // The button row becomes visible after both results are handled, whether or not
                // either call succeeded.
                layoutButton.setVisibility(View.VISIBLE);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
