/*
 * Runs the anchor's side of a live room. onCreate reads the member code, nickname and avatar URL
 * from shared preferences, fills the header, creates the room through the shared MLVBLiveRoom
 * instance and fetches the products offered in the product list. Only after the room is created
 * does it fetch the audience list and start a recording task in the background. Room events reach
 * the inner listener, which turns entries and messages into chat lines in mChatMsgList, kept to
 * the latest ten and shown by the RecyclerView adapter. Pressing back exits the room and stops
 * recording; destroying the activity stops recording again.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.HomeBroadcastAdapter;
import com.elbenex.app.newhjswapp.beannew.LiveStreamProducts;
import com.elbenex.app.ui.GlideCircleTransform;
import com.elbenex.app.ui.RecyclerViewNoScrollView;
import com.elbenex.app.webservice.LiveStreamProductWebService;
import com.elbenex.app.webservice.TXLiveWebService;
import com.elbenex.app.xpopup.CurrencyXpopup;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.widget.RoomListViewAdapter;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 直播间
 */
public class VideoZhiBoActivity extends BaseActivity {

    /**
     * Fields from here to ivAddShop are filled by ButterKnife.bind in onCreate and are null before
     * it.
     */
    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    ImageView ivImg;
    ImageView anchorIvHeadIcon;
    TextView anchorTvBroadcastingTime;
    ImageView anchorIvRecordBall;
    TextView anchorTvMemberCounts;
    RecyclerViewNoScrollView rvIncludeRecyclerView;
    TXCloudVideoView videoView;
    ImageView ivMsg;
    ImageView ivAddShop;

    private Context mContext;
    private boolean mCreateRoom = false;
    /**
     * Shared instance from sharedInstance; its listener is replaced by this activity's in
     * onCreate.
     */
    private MLVBLiveRoom liveRoom;

    private String mMemberCode;
    private String mNickName;
    private String mHeadImgUrl;
    /**
     * A random starting audience figure, shown in the header and put in the room info until the
     * real audience list arrives.
     */
    private int mAudienceCount;

    //直播间聊天列表
    private ArrayList<RoomListViewAdapter.TextChatMsg> mChatMsgList;
    /**
     * Built over mChatMsgList itself, so edits to that list show after notifyDataSetChanged.
     */
    private HomeBroadcastAdapter mHomeBroadcastAdapter;
    //标签商品列表
    private List<LiveStreamProducts> mLiveStreamProductsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_zhi_bo);
        setTitle("主播间");
        enableBackPressed();
        // Binding must follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        mContext = this;

        // Replaces the fixed title above with the name passed by the launching intent followed by
        // the room suffix.
        setTitle(getIntent().getStringExtra("title") + "主播间");
        mChatMsgList = new ArrayList<>();
        mLiveStreamProductsList = new ArrayList<>();

        mMemberCode = SPStaticUtils.getString("sMemberProfileCode");
        mNickName = SPStaticUtils.getString("sNickName");
        mHeadImgUrl = SPStaticUtils.getString("sHeadImgUrl");
        // nextInt(9999999) gives 0 to 9999998, so the count runs from 10000 to 10009998; for
        // example a draw of 500 shows 10500.
        mAudienceCount = new Random().nextInt(9999999) + 10000;

        liveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());
        // The listener is set before createRoom so that room events from then on reach
        // MLVBLiveRoomListener.
        liveRoom.setListener(new MLVBLiveRoomListener());
        initSetView();
        createRoom();
        // initRv creates the adapter that addMessageItem notifies when chat lines are added.
        initRv();
        loadQueryLiveStreamProduct();

        // createRoom has only sent its request by now; its outcome arrives later through the
        // callback.
        liveRoom.startScreenCapture();

    }

    /**
     * Only ivAddShop has a case; clicks on ivMsg reach here and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddShop:
                // The list is filled by loadQueryLiveStreamProduct in the background, so it can
                // still be empty if tapped before that response is handled.
                CurrencyXpopup.selectBottomProductList(mContext, mLiveStreamProductsList);
                break;
        }
    }

    private void loadQueryLiveStreamProduct() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                return new LiveStreamProductWebService().doQueryLiveStreamProduct(mMemberCode, 100, 1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                // A null result makes isSuccess throw; the catch prints it and the product list
                // stays as it was.
                try {
                    if (result.isSuccess()) {
                        List<LiveStreamProducts> product = result.getResponseObjectList(LiveStreamProducts.class, "content.LiveStreamProducts");

                        if (product != null && product.size() > 0) {
                            // Appends rather than replaces; the query runs once, from onCreate.
                            mLiveStreamProductsList.addAll(product);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initSetView() {
        // Draws the avatar cropped to a circle, showing assemble_head if loading fails.
        Glide.with(mContext).load(mHeadImgUrl).error(R.mipmap.assemble_head).transform(new GlideCircleTransform(mContext)).into(anchorIvHeadIcon);
        anchorTvBroadcastingTime.setText(mMemberCode);
        // For example 10500 shows as 10500观众; getAudienceList later overwrites it with the bare
        // count.
        anchorTvMemberCounts.setText(mAudienceCount + "观众");
    }

    /**
     * 创建房间
     */
    private void createRoom() {

        // The same view the binder stored in videoView.
        TXCloudVideoView pusherTxCloudView = (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view);
        pusherTxCloudView.showLog(false);

        final RoomInfo roomInfo = new RoomInfo();
        // The id is the member code with a room_ prefix, e.g. code M1 gives room_M1.
        roomInfo.roomID = "room_" + mMemberCode;
        roomInfo.roomName = mNickName;
        roomInfo.roomCreator = mMemberCode;
        roomInfo.headImgUrl = mHeadImgUrl;
        roomInfo.audienceCount = mAudienceCount;

        Log.i("TAG", "createRoom: >>>>>>>>" + new Gson().toJson(roomInfo));

        // The camera preview starts before room creation is asked for, so the anchor sees video
        // even if creation fails.
        liveRoom.startLocalPreview(true, pusherTxCloudView);
        // The room info travels as a JSON string; on error it is only logged, so neither the
        // audience list nor recording starts.
        liveRoom.createRoom("", new Gson().toJson(roomInfo), new IMLVBLiveRoomListener.CreateRoomCallback() {
            @Override
            public void onError(int errCode, final String errInfo) {
                Log.i("TAG", "onSuccess: 房间创建失败>>>>>>>>>>" + errCode + errInfo);
            }

            @Override
            public void onSuccess(final String roomId) {
                Log.i("TAG", "onSuccess: 房间创建成功>>>>>>>>>>" + roomId);
                getAudienceList();
                // Recording starts only once the room exists.
                CreateRecordTask();
            }
        });
    }

    /**
     * 创建录播文件
     */
    private void CreateRecordTask() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                // The result is not read; no onPostExecute handles it.
                return new TXLiveWebService().CreateRecordTask();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * 停止录制
     */
    private void StopRecordTask() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... voids) {
                // Back press calls this, then the finished activity's onDestroy calls it again, so
                // that path sends two stop requests.
                return new TXLiveWebService().StopRecordTask();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 获取房间用户
     */
    private void getAudienceList() {
        liveRoom.getAudienceList(new IMLVBLiveRoomListener.GetAudienceListCallback() {
            @Override
            public void onError(int i, String s) {
                Log.i("TAG", "onError: >>>>>>>>>>>>>" + s);
            }

            @Override
            public void onSuccess(ArrayList<AudienceInfo> arrayList) {
                // Replaces the random figure with the real size, e.g. three audience members show
                // as 3 with no suffix.
                anchorTvMemberCounts.setText("" + arrayList.size());
            }
        });
    }

    private void initRv() {
        LinearLayoutManager llManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the newest chat lines at the bottom in view.
        llManager.setStackFromEnd(true);

        mHomeBroadcastAdapter = new HomeBroadcastAdapter(mChatMsgList);
        rvIncludeRecyclerView.setLayoutManager(llManager);
        rvIncludeRecyclerView.setAdapter(mHomeBroadcastAdapter);
        mHomeBroadcastAdapter.notifyDataSetChanged();

    }

    /**
     * 在房间的聊天列表中插入一条消息
     *
     * @param userName  用户名
     * @param message   文本消息内容
     * @param aligment  消息的对齐方式
     */
    private void addMessageItem(final String userName, final String message, final RoomListViewAdapter.TextChatMsg.Aligment aligment) {
        // Callbacks may come off the UI thread; the list and adapter are only touched on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each line is stamped with hour and minute, e.g. 14:05.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                mChatMsgList.add(new RoomListViewAdapter.TextChatMsg(userName, simpleDateFormat.format(new Date()), message, aligment));

                // When an eleventh line arrives, indices 1 to 10 are copied back and index 0, the
                // oldest, is dropped, so at most ten lines remain.
                if (mChatMsgList.size() > 10) {
                    List<RoomListViewAdapter.TextChatMsg> list = new ArrayList<>();
                    for (int i = 0; i < mChatMsgList.size(); i++) {
                        if (i != 0) {
                            list.add(mChatMsgList.get(i));
                        }
                    }
                    mChatMsgList.clear();
                    mChatMsgList.addAll(list);
                    list.clear();
                }
                mHomeBroadcastAdapter.notifyDataSetChanged();
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroy stops recording but does not exit the room; only the back path does both.
        StopRecordTask();
    }

    @Override
    public void onBackPressed() {
        // The parent call finishes the activity first; exiting the room then goes on
        // asynchronously and its outcome is only logged.
        super.onBackPressed();
        if (liveRoom != null) {
            liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    Log.i("TAG", "退出房间成功exitRoom Success");
                }

                @Override
                public void onError(int errCode, String errInfo) {
                    Log.e("TAG", "退出房间失败exitRoom failed, errorCode = " + errCode + " errMessage = " + errInfo);
                }
            });
        }
        StopRecordTask();
    }


    /**
     * Handles the room's events for the anchor; only errors, debug logs, entries and messages do
     * anything, the rest are empty.
     */
    private final class MLVBLiveRoomListener implements IMLVBLiveRoomListener {
        @Override
        public void onError(int errorCode, String errorMessage, Bundle extraInfo) {
            Log.i("TAG", "onError: >>>>>>>>>>" + errorCode + "----" + errorMessage);

        }

        @Override
        public void onWarning(int warningCode, String warningMessage, Bundle extraInfo) {

        }

        @Override
        public void onDebugLog(String log) {
            Log.i("TAG", "onDebugLog: >>>>>>>>>>" + log);
        }

        @Override
        public void onRequestJoinAnchor(AnchorInfo anchor, String reason) {

        }

        @Override
        public void onKickoutJoinAnchor() {

        }

        @Override
        public void onRequestRoomPK(AnchorInfo anchor) {

        }

        @Override
        public void onQuitRoomPK(AnchorInfo anchor) {

        }

        @Override
        public void onAnchorEnter(AnchorInfo anchor) {
            // Entry notices use an empty user name, so only the welcome text shows.
            addMessageItem("", "欢迎" + anchor.userName, RoomListViewAdapter.TextChatMsg.Aligment.LEFT);
        }

        @Override
        public void onAnchorExit(AnchorInfo anchor) {
        }

        @Override
        public void onAudienceEnter(AudienceInfo audience) {
            addMessageItem("", "欢迎" + audience.userName, RoomListViewAdapter.TextChatMsg.Aligment.LEFT);
        }

        @Override
        public void onAudienceExit(AudienceInfo audience) {

        }

        @Override
        public void onRoomDestroy(String roomID) {

        }

        @Override
        public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
            Log.i("TAG", "onRecvRoomTextMsg: >>>>>>>>>>" + message);
            // Incoming text is added on the left like every other line.
            addMessageItem(userName, message, RoomListViewAdapter.TextChatMsg.Aligment.LEFT);
        }

        @Override
        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmdID, String message) {
            // Custom messages are shown as plain chat text; cmdID is ignored.
            Log.i("TAG", "onRecvRoomTextMsg: >>>>>>>>>>" + message);
            addMessageItem(userName, message, RoomListViewAdapter.TextChatMsg.Aligment.LEFT);
        }
    }
}
