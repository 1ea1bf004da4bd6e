/*
 * Builds a two-entry share grid in a bottom sheet capped at 85% of the window height. After the
 * sheet closes, it reports the chosen target to an OnInputConfirmListener as a numeric string.
 * Grid taps map each entry's code to a share type, while two fixed layouts in the sheet report "0"
 * and "1" directly. The listener must be set through setOnInputConfirmListener before the user
 * taps, because every handler calls it.
 */
package com.elbenex.app.xpopup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.adapternew.ShareAdapter;
import com.elbenex.app.newhjswapp.beannew.ShareBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

//底部分享弹窗，回调所选的分享场景
public class ZhihuCommentPopup extends BottomPopupView{

    private Context mContext;

    RecyclerView rv;
    OnInputConfirmListener mOnInputConfirmListener;
    /**
     * The last mapped share type. It is a field, so it starts at 0 and keeps its value between
     * taps.
     */
    int shareType = 0;

    public ZhihuCommentPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public void setOnInputConfirmListener(OnInputConfirmListener onInputConfirmListener) {
        this.mOnInputConfirmListener = onInputConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The views are looked up here, in onCreate, rather than in initPopupContent.
        rv = findViewById(R.id.rvRecyclerView);

        // Stops the grid from passing its scrolling on to nested-scrolling parents such as the
        // sheet.
        rv.setNestedScrollingEnabled(false);

        List<ShareBean> shareBeans = new ArrayList<>();
        // Codes 1 and 2 are mapped below to share types 0 and 1.
        shareBeans.add(new ShareBean(1,"微信", R.drawable.umeng_socialize_wechat));
        shareBeans.add(new ShareBean(2,"朋友圈", R.drawable.umeng_socialize_wxcircle));


        ShareAdapter shareAdapter = new ShareAdapter(shareBeans);

        // Two columns hold the two entries in a single row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(shareAdapter);
        shareAdapter.notifyDataSetChanged();

        shareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ShareBean bean = (ShareBean) shareAdapter.getData().get(i);
                // Each known code maps to itself minus one; for example, code 2 gives shareType 1
                // and the listener receives "1". A code outside 1 to 5 keeps the previous value.
                switch (bean.getCode()){
                    case 1:
                        shareType = 0; //微信
                        break;
                    case 2:
                        shareType = 1;
                        break;
                    case 3:
                        shareType = 2;
                        break;
                    case 4:
                        shareType = 3;
                        break;
                    case 5:
                        shareType = 4;
                        break;
                }

                // dismissWith delays the callback, so the listener runs only after the sheet has
                // closed.
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        mOnInputConfirmListener.onConfirm(shareType + "");
                    }
                });
            }
        });
        //微信分享弹窗里 == 微信好友
        findViewById(R.id.layoutWXSceneSession).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        // Sends "0", the same value that a code-1 grid entry produces.
                        mOnInputConfirmListener.onConfirm("0");
                    }
                });
            }
        });
        //微信分享弹窗里 ==微信朋友圈
        findViewById(R.id.layoutWXSceneTimeline).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWith(new Runnable() {
                    @Override
                    public void run() {
                        // Sends "1", matching the value from a code-2 grid entry.
                        mOnInputConfirmListener.onConfirm("1");
                    }
                });
            }
        });
    }

    /**
     * The empty body means nothing runs here when the sheet closes.
     */
    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Example: a window height of 2000 pixels gives a maximum height of 1700 pixels, with the
        // float product truncated to an int.
        return (int) (XPopupUtils.getWindowHeight(getContext())*.85f);
    }
}
