/*
 * Checks for the WeChat app and shares products and images to a chat or to the timeline.
 * isWXAppInstalled creates and registers the API object held in iwxapi, so it must run before
 * either share method. setLoadShareImg downloads an image on an AsyncTask and reports loading
 * start, loading end and the bitmap through IGetShareLoad. It then opens a comment popup wired to
 * the OnInputConfirmListener. The share methods turn a bitmap into a 100 by 100 PNG thumbnail,
 * wrap it in a webpage or image message and send it, and the setters supply the page URL, title
 * and description used for product shares.
 */
package com.elbenex.app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.elbenex.app.Constants;
import com.elbenex.app.listener.IGetShareLoad;
import com.elbenex.app.ui.MyToast;
import com.elbenex.app.xpopup.ZhihuCommentPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * 判断微信是否安装及分享实现
 */

public class WxAppInstalledHelper {
    private Context mContext;
    private IWXAPI iwxapi;
    private IGetShareLoad mIGetShareImgLoad;
    private String mWebpageUrl = "";  //动态链接地址：分享商品的地址
    private String mProductName = "";  //分享产品名称
    private String mDescription = "给你推荐一款非常好的产品";   //分享产品详情
    private OnInputConfirmListener mOnInputConfirmListener;

    public WxAppInstalledHelper(Context context, IGetShareLoad mIGetShareImgLoad, OnInputConfirmListener onInputConfirmListener) {
        this.mContext = context;
        this.mIGetShareImgLoad = mIGetShareImgLoad;
        this.mOnInputConfirmListener = onInputConfirmListener;
    }

    /**
     * Leaves the load callback and input listener null, so an image load through this instance
     * shows no loading state and never opens the popup.
     */
    public WxAppInstalledHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Registers again and logs the registration result, but the return value depends only on
     * isWXAppInstalled.
     */
    private boolean isWXAppInstalledAndSupported(IWXAPI api) {
        boolean sIsWXAppInstalledAndSupported = api.registerApp(Constants.APP_NEW_ID);
        Log.i("TGA", "微信注册了吗！？：" + sIsWXAppInstalledAndSupported);
        return api.isWXAppInstalled();
    }

    public void isWXAppInstalled() {// 分享
        iwxapi = WXAPIFactory.createWXAPI(mContext, Constants.APP_NEW_ID, false);
        iwxapi.registerApp(Constants.APP_NEW_ID);
        // Only an alert is shown when WeChat is missing; the method reports nothing back to its
        // caller.
        if (!isWXAppInstalledAndSupported(iwxapi)) {
            DialogHelper.alert(mContext, "请先下载安装微信客户端！");
        }
    }

    public void setLoadShareImg(String stURL) {
        Log.i("TAG", "setLoadShareImg: >>>>>>>>" + stURL);
        // An empty URL starts no download, and a null URL throws here.
        if (!stURL.equals("")) {
            loadImgWx(stURL);/* 加载二维码图片 */
        }
    }

    /**
     * 读取网络图片，使用异步线程进行读取
     *
     * @param stURL String类型参数，网络图片的url地址
     */
    private void loadImgWx(final String stURL) {
        // execute() passes no parameters; the URL comes from the captured final argument.
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                if (mIGetShareImgLoad != null) {
                    mIGetShareImgLoad.loadingShareShows();
                }
            }

            @Override
            protected Bitmap doInBackground(String... param) {
                Bitmap mBitmap = null;
                try {
                    URL myURL = new URL(stURL);
                    // 获得连接
                    URLConnection conn = myURL.openConnection();
                    // 得到数据流
                    InputStream is = conn.getInputStream();
                    // 解析得到图片
                    BufferedInputStream bis = new BufferedInputStream(is);
                    // On any caught failure the bitmap stays null and the task returns null.
                    mBitmap = BitmapFactory.decodeStream(bis);
                    // 关闭数据流
                    is.close();
                    bis.close();
                } catch (FileNotFoundException e) {
                    MyToast.getInstance().onTips(mContext, "请联系客服，图片路径不存在");
                    e.printStackTrace();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return mBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                super.onPostExecute(result);
                // The loading indicator is hidden on both success and failure, before the result
                // is checked.
                if (mIGetShareImgLoad != null) {
                    mIGetShareImgLoad.loadingShareHides();
                }
                if (result != null) {
                    if (mIGetShareImgLoad != null) {
                        mIGetShareImgLoad.loadingBitmap(result);
                        // The popup opens only after a non-null bitmap has been handed to the
                        // callback.
                        xPop();
                    }
                }
            }
        }.execute();
    }

    private void xPop() {
        ZhihuCommentPopup popup = new ZhihuCommentPopup(mContext);
        popup.setOnInputConfirmListener(mOnInputConfirmListener);
        new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .asCustom(popup)
                .show();
    }

//********************************************************************************************    --------微信分享--------
    /**
     * 分享产品到（好友,朋友圈）
     *
     * @param bmp  缩略图原图
     * @param flag 0 好友，1 朋友圈
     */
    public void toWxShareProduct(Bitmap bmp, int flag) {
        // Writes the value "2" into the WXPayActivity preferences before the message is sent.
        SharedPreferencesHelper.writeWx(mContext, "", "2");
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = mWebpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = mProductName;
        msg.description = mDescription;
/* 设置分享缩略图 */
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);
/* 发送消息 */
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // Flag 0 sends to a chat session and 1 sends to the timeline; any other value leaves
        // req.scene unassigned.
        switch (flag) {
            case 0:  //WXSceneSession  0;//会话,微信界面   WXSceneTimeline  1;//朋友圈
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        iwxapi.sendReq(req);
    }

    /**
     * 分享二维码（好友,朋友圈）
     *
     * @param bmp  二维码图片
     * @param flag 0 好友，1 朋友圈
     */
    public void toWxShareQRCode(Bitmap bmp, int flag) {
        SharedPreferencesHelper.writeWx(mContext, "", "2");
        // The full bitmap is wrapped as the image content before it is recycled below, and a 100
        // by 100 thumbnail is then added as for product shares.
        WXImageObject webPage = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage(webPage);
        /* 设置分享缩略图 */
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 100, 100, true);
        bmp.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);
        /* 发送消息 */
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("Req");
        req.message = msg;
        switch (flag) {
            case 0:  //WXSceneSession  0;//会话,微信界面   WXSceneTimeline  1;//朋友圈
                req.scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case 1:
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
        }
        iwxapi.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // Appends the millisecond clock to the type, for example "webpage" followed by the current
        // time, so requests made in different milliseconds get distinct transaction ids. A null
        // type yields the bare time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setProductName(String productName) {
        mProductName = productName;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setWebpageUrl(String webpageUrl) {
        mWebpageUrl = webpageUrl;
    }
}
