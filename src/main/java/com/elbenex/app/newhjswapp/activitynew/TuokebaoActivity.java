/*
 * Shows the member's balance and a list of items from TuoKeBaoWebService, and shares a chosen item
 * as a WeChat mini-program card. onCreate wires the back and detail buttons, creates the list and
 * the WeChat API, and sets up the RecyclerView. It then starts two independent background loads:
 * one sets the count and countdown texts, the other replaces the adapter data. Tapping a row's
 * child view stores that item's codes and path, then gets a cover bitmap, either downloaded from
 * the item's image URL or taken from the app icon. wxMini builds the message from mMiniPath and
 * mBitmap, so both must be set before it runs.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.Constants;
import com.elbenex.app.R;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.TuokebaoAdapter;
import com.elbenex.app.newhjswapp.beannew.TuoKeBaos;
import com.elbenex.app.ui.ListNoDataView;
import com.elbenex.app.util.IntentUtil;
import com.elbenex.app.webservice.TuoKeBaoWebService;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class TuokebaoActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {


    ImageView leftBack;
    TextView toolbarTitle;
    TextView tvDetail;
    TextView tvCount;
    TextView tvDay;
    RecyclerView rvIncludeRecyclerView;

    private Context mContext;
    private TuokebaoAdapter mTuokebaoAdapter;
    /**
     * Starts empty and is handed to the adapter; loaded data later arrives through setNewData.
     */
    private List<TuoKeBaos> mTuoKeBaosList;
    private IWXAPI iwxapi;
    private String mProductCode, mTuokebaoCode, mTuokebaoType;
    /**
     * Set either in onItemChildClick or in loadImgWx's onPostExecute, always before wxMini reads
     * it.
     */
    private Bitmap mBitmap;

    /**
     * Mini-program page path of the most recently tapped item.
     */
    String mMiniPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuo_ke_bao);
        ButterKnife.bind(this);
        leftBack.setOnClickListener(v -> finish());
        tvDetail.setOnClickListener(this);

        mContext = this;
        mTuoKeBaosList = new ArrayList<>();
        // The third argument turns off signature checking.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        // initRv must run before either load, so the adapter exists when the results call
        // setNewData.
        initRv();
        loadGetBalance();
        loadGetTuoKeBaoByMemberCode();
    }

    private void loadGetTuoKeBaoByMemberCode() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new TuoKeBaoWebService().doGetTuoKeBaoByMemberCode();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Any exception, including a null result or a parse failure, is printed and the
                // screen keeps its current state.
                try {
                    if (result.isSuccess()) {
                        List<TuoKeBaos> list = result.getResponseObjectList(TuoKeBaos.class, "content.TuoKeBaos");
                        // A null or empty list leaves the current data, so the empty view stays
                        // visible.
                        if (list != null && list.size() > 0) {
                            mTuokebaoAdapter.setNewData(list);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private void loadGetBalance() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new TuoKeBaoWebService().doGetBalance();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // The balance is shown exactly as returned, then parsed as an int to
                        // choose the countdown.
                        String count = result.getResponseJSONObject().getString("balance");
                        tvCount.setText(count);
                        int num = Integer.parseInt(count);
                        String text = "";
                        // Buckets: 0 gives 0 days, 1–99 gives 30, 100–399 gives 181, and 400 or
                        // more gives 365; for example, 150 gives 181. A negative balance matches
                        // no branch, so tvDay gets an empty string. A non-numeric value throws
                        // here after tvCount is already set, so tvDay keeps its old text.
                        if (num == 0) {
                            text = String.format("倒计时：0天");
                        } else if (num >= 1 && num <= 99) {
                            text = String.format("倒计时：30天");
                        } else if (num > 99 && num <= 399) {
                            text = String.format("倒计时：181天");
                        } else if (num >= 400) {
                            text = String.format("倒计时：365天");
                        }
                        tvDay.setText(text);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    private void initRv() {
        mTuokebaoAdapter = new TuokebaoAdapter(mTuoKeBaosList);
        rvIncludeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rvIncludeRecyclerView.setNestedScrollingEnabled(false);
        rvIncludeRecyclerView.setAdapter(mTuokebaoAdapter);
        mTuokebaoAdapter.setOnItemChildClickListener(this);
        // Shows a placeholder view while the adapter has no data.
        ListNoDataView.getInstance().setEmptyView(this, mTuokebaoAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only tvDetail is registered with this listener, so every click here opens the detail
        // screen.
        IntentUtil.goActivity(mContext, TuokebaoDetailActivity.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which setNewData may have replaced.
        TuoKeBaos mTuoKeBaos = mTuokebaoAdapter.getData().get(position);
        mTuokebaoCode = mTuoKeBaos.getTuoKeBaoCode();
        mProductCode = mTuoKeBaos.getProductCode();
        mTuokebaoType = mTuoKeBaos.getTuoKeBaoType();
        mMiniPath = mTuoKeBaos.getPath();
        // A null or empty image falls back to the app icon.
        if (mTuoKeBaos.getImage() != null && !mTuoKeBaos.getImage().equals("")) {
            loadImgWx(mTuoKeBaos.getImage());
        } else {
            mBitmap = ConvertUtils.drawable2Bitmap(getResources().getDrawable(R.mipmap.icon_member));
            wxMini();
        }
    }

    /**
     * 获取图片
     */
    private void loadImgWx(String stURL) {
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shows the loading indicator on the main thread before the download;
                // onPostExecute hides it whether or not a bitmap arrived.
                loadingShow();
            }

            @Override
            protected Bitmap doInBackground(String... strings) {
                Bitmap bm = null;
                try {
                    // A malformed URL or an I/O failure is printed and returns null, and
                    // decodeStream also returns null for data it cannot decode.
                    URL aURL = new URL(stURL);
                    InputStream is = aURL.openConnection().getInputStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    bm = BitmapFactory.decodeStream(bis);
                    is.close();
                    bis.close();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bm;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                loadingHide();
                // With no bitmap nothing is shared; the icon fallback applies only to a missing
                // image URL.
                if (bitmap != null) {
                    mBitmap = bitmap;
                    wxMini();
                }
            }
        }.execute();
    }

    private void wxMini() {
        String cMemberProfileCode = SPStaticUtils.getString("sMemberProfileCode");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.baidu.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = ApiConfig.MINI_PROGRAM_TYPE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = Constants.WXMini_ID; // 小程序原始id
        Log.i("TAG", "min: >>>>>>>>>>" + mMiniPath);
        miniProgramObj.path = mMiniPath; // 小程序页面路径；
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "向您分享一款好产品"; // 小程序消息title
        msg.description = ""; // 小程序消息desc
        // The thumbnail is a 200×200 scaled copy, encoded to bytes, which bmpToByteArray then
        // recycles.
        Bitmap data = Bitmap.createScaledBitmap(mBitmap, 200, 200, true);    // 小程序消息封面图片
        msg.thumbData = bmpToByteArray(data, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        // WXSceneSession sends the card to a chat conversation.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        iwxapi.sendReq(req);
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value of 100 has no effect. The bitmap is
     * recycled only after compress has written its bytes, so the caller must not use it again when
     * needRecycle is true.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        // The bytes are copied out before close; closing a ByteArrayOutputStream does not discard
        // them.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to type, or returns the time alone when type is
        // null; for example, "img" becomes "img" followed by the millis.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
