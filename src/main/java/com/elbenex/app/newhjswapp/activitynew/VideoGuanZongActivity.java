/*
 * Plays the viewer side of a live room: reads the room from the launching intent, shows the
 * anchor's avatar, name and audience count, plays the stream and keeps a chat list of the latest
 * ten messages. onCreate parses the room, binds views, and builds the input dialog and chat
 * adapter. Every onResume reloads the room's products and enters the room, while onStop (when the
 * app has left the foreground) and onBackPressed exit it. Room events from the inner listener and
 * successfully sent messages all pass through addMessageItem, which changes the shared chat list
 * on the UI thread.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.HomeBroadcastAdapter;
import com.elbenex.app.newhjswapp.beannew.LiveStreamProducts;
import com.elbenex.app.ui.GlideCircleTransform;
import com.elbenex.app.ui.RecyclerViewNoScrollView;
import com.elbenex.app.webservice.LiveStreamProductWebService;
import com.elbenex.app.xpopup.CurrencyXpopup;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AnchorInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.AudienceInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.misc.HintDialog;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.widget.RoomListViewAdapter;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.widget.TextMsgInputDialog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoGuanZongActivity extends BaseActivity {

    /**
     * These fields have package access because the binder in this package assigns them in bind and
     * nulls them in unbind; they are null before ButterKnife.bind runs.
     */
    TXCloudVideoView videoViewFullScreen; //直播观看区域
    ImageView anchorIvHeadIcon; //主播头像
    TextView anchorTvBroadcastingTime; //直播时间
    ImageView anchorIvRecordBall; //计时圆点
    TextView anchorTvMemberCounts; //会员人数
    RecyclerViewNoScrollView rvIncludeRecyclerView; //评论区域
    ImageView ivMsg; //评论
    ImageView leftBack; //返回
    TextView toolbarTitle; //标题
    ImageView rightMore; //更多
    Toolbar toolbar;
    ImageView ivAddShop; //购物车

    private HomeBroadcastAdapter mHomeBroadcastAdapter;
    private Context mContext;

    private TextMsgInputDialog mTextMsgInputDialog;
    /**
     * Stays false in this class, so onRoomDestroy always shows its dissolution dialog.
     */
    private boolean mCreateRoom = false;
    private String roomId = "";
    private String mixedPlayURL = ""; // 混流地址
    private String mNickName = "";
    /**
     * Passed to the adapter in initRv; addMessageItem changes this list in place and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<RoomListViewAdapter.TextChatMsg> mChatMsgList;//消息列表
    /**
     * Filled by loadQueryLiveStreamProduct and handed to the product popup on an ivAddShop click;
     * it stays empty until a query returns products.
     */
    private List<LiveStreamProducts> mLiveStreamProductsList;

    private RoomInfo mRoomInfo;
    private MLVBLiveRoom liveRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_guan_zong);
        setTitle("观看");
        enableBackPressed();
        // Binding must come before initSetView and initRv, which use the bound views.
        ButterKnife.bind(this);
        mContext = this;
        // The parcelled RoomInfo carries the full room as JSON in its roomInfo field. Parsing
        // replaces mRoomInfo with the decoded object; on a syntax error the parcelled object is
        // kept.
        mRoomInfo = getIntent().getParcelableExtra("roomInfo");
        try {
            mRoomInfo = new Gson().fromJson(mRoomInfo.roomInfo, RoomInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        roomId = mRoomInfo.roomID;
        mixedPlayURL = mRoomInfo.mixedPlayURL;
        setTitle(mRoomInfo.roomName + "直播间");
        // Stores the room creator under the shared-preferences key sZhuBoMemberCode, then reads
        // this user's nickname, which later appears in the welcome message and in the user's own
        // chat lines.
        SPStaticUtils.put("sZhuBoMemberCode", mRoomInfo.roomCreator);
        mNickName = SPStaticUtils.getString("sNickName");
        // The chat list must exist before initRv hands it to the adapter.
        mChatMsgList = new ArrayList<RoomListViewAdapter.TextChatMsg>();
        mLiveStreamProductsList = new ArrayList<LiveStreamProducts>();
        // The listener is set here in onCreate, before enterRoom runs in onResume, so room events
        // during entry reach this screen.
        liveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());//创建直播间
        liveRoom.setListener(new MLVBLiveRoomListener());


        mTextMsgInputDialog = new TextMsgInputDialog(this, R.style.InputDialog);
        // Text typed in the dialog goes through sendMessage; the danmu flag is ignored.
        mTextMsgInputDialog.setmOnTextSendListener(new TextMsgInputDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg, boolean danmuOpen) {
                sendMessage(msg);
            }
        });

        initSetView();
        initRv();

    }

    /**
     * Fills the header once from mRoomInfo. The avatar is loaded with Glide, circle-cropped, and
     * falls back to assemble_head on error. anchorTvBroadcastingTime gets the room creator. The
     * count view gets audienceCount plus the 观众 suffix, so 12 becomes 12观众.
     */
    private void initSetView() {
        //头像
        Glide.with(mContext)
                .load(mRoomInfo.headImgUrl)
                .error(R.mipmap.assemble_head)
                .transform(new GlideCircleTransform(mContext))
                .into(anchorIvHeadIcon);
        //主播
        anchorTvBroadcastingTime.setText(mRoomInfo.roomCreator);
        //观众人数
        anchorTvMemberCounts.setText(mRoomInfo.audienceCount + "观众");

        // anchorTvMemberCounts：观众人数
        // rvIncludeRecyclerView：评论区域
        // ivMsg:评论按钮
        //ivAddShop：商品购物车按钮

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, so coming back after onStop has exited the room re-enters it
        // and refreshes the products.
        loadQueryLiveStreamProduct();//查询购物车商品列表
        enterRoom();//进入直播间

    }

    private void initRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the newest chat line, appended last, at the bottom of the
        // list.
        mLayoutManager.setStackFromEnd(true);
        mHomeBroadcastAdapter = new HomeBroadcastAdapter(mChatMsgList);
        rvIncludeRecyclerView.setLayoutManager(mLayoutManager);
        rvIncludeRecyclerView.setAdapter(mHomeBroadcastAdapter);
        mHomeBroadcastAdapter.notifyDataSetChanged();

    }

    /**
     * 进入直播间
     */
    private void enterRoom() {
        // The view is looked up by the same id the binder used for videoViewFullScreen, and the
        // stream is rendered into it.
        TXCloudVideoView videoView = (TXCloudVideoView) findViewById(R.id.video_view_full_screen);
        liveRoom.enterRoom(roomId, videoView, new IMLVBLiveRoomListener.EnterRoomCallback() {
            @Override
            public void onError(int errCode, final String errMsg) {
                Log.i("TAG", "onError: 进入直播间错误>>>>>>>>>" + errCode + "----" + errMsg);
            }

            @Override
            public void onSuccess() {
                Log.i("TAG", "onSuccess: 进入房间成功>>>>>>>>");
                // The welcome goes out as a normal room message, so on success sendMessage also
                // appends it to the local chat list.
                sendMessage("欢迎" + mNickName);
            }
        });
    }

    /**
     * 获取观众列表
     */
    private void getAudienceList() {
        liveRoom.getAudienceList(new IMLVBLiveRoomListener.GetAudienceListCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                Log.i("TAG", "onError: >>>>>>>>>>>>>" + errInfo);

            }

            @Override
            public void onSuccess(ArrayList<AudienceInfo> arrayList) {
                // Shows only the number of audience entries, without the 观众 suffix that
                // initSetView uses.
                anchorTvMemberCounts.setText(arrayList.size() + "");
            }
        });
    }

    /**
     * 查询直播间产品的列表
     */
    private void loadQueryLiveStreamProduct() {
        // Runs the product query off the UI thread on the thread pool executor, then applies the
        // result in onPostExecute on the UI thread.
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... voids) {
                LiveStreamProductWebService res = new LiveStreamProductWebService();
                // Asks for page 1 with up to 100 products of the room creator.
                int pageSize = 100; // 获取100条
                int pageIndex = 1;
                return res.doQueryLiveStreamProduct(mRoomInfo.roomCreator, pageSize, pageIndex);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<LiveStreamProducts> products = result.getResponseObjectList(LiveStreamProducts.class, "content.LiveStreamProducts");
                        // Only a non-empty list replaces the current products, so a failed or
                        // empty reply keeps the previous list. An exception while reading the
                        // result is caught and printed.
                        if (products != null && products.size() > 0) {
                            mLiveStreamProductsList.clear();
                            mLiveStreamProductsList.addAll(products);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 添加消息条目
     */
    private void addMessageItem(final String userName, final String Msg, final RoomListViewAdapter.TextChatMsg.Aligment aligmen) {
        // Posts the change to the UI thread so the list and the adapter notification happen there
        // together.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each message is stamped with the local hour and minute, such as 14:05.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                mChatMsgList.add(new RoomListViewAdapter.TextChatMsg(userName, simpleDateFormat.format(new Date()), Msg, aligmen));
                // Caps the list at ten. When an eleventh message arrives, index 0 (the oldest) is
                // left out of the copy, so the list drops from 11 entries back to 10, holding
                // messages 2 through 11.
                if (mChatMsgList.size() > 10) {
                    List<RoomListViewAdapter.TextChatMsg> items = new ArrayList<>();
                    for(int i=0;i<mChatMsgList.size();i++){
                        if(i!=0){
                            items.add(mChatMsgList.get(i));
                        }
                    }
                    mChatMsgList.clear();
                    mChatMsgList.addAll(items);
                    items.clear();
                }
                mHomeBroadcastAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 发送消息
     *
     * @param msgContent
     */
    private void sendMessage(final String msgContent) {
        // The message joins the local list only after the send succeeds; on failure an alert shows
        // the error text instead.
        liveRoom.sendRoomTextMsg(msgContent, new IMLVBLiveRoomListener.SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                new AlertDialog.Builder(mContext, R.style.RtmpRoomDialogTheme).setMessage(errInfo).setTitle("发送消息失败").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }

            @Override
            public void onSuccess() {
                // Own messages use the nickname read in onCreate and the same left alignment as
                // received ones.
                addMessageItem(mNickName, msgContent, RoomListViewAdapter.TextChatMsg.Aligment.LEFT);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches clicks from the bound views by id; ids other than ivAddShop and ivMsg fall
     * through to default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddShop:
                //商品购物车
                CurrencyXpopup.selectBottomProductList(mContext, mLiveStreamProductsList);
                break;
            case R.id.ivMsg:
                //评论
                showInputMsgDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 展示输入消息的Dialog
     */
    private void showInputMsgDialog() {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Before each show, the dialog window is widened to the full display width and set to open
        // the keyboard.
        WindowManager.LayoutParams lp = mTextMsgInputDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        mTextMsgInputDialog.getWindow().setAttributes(lp);
        mTextMsgInputDialog.setCancelable(true);
        mTextMsgInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mTextMsgInputDialog.show();
    }

    @Override
    public void onBackPressed() {
        // super runs first; exitRoom is then requested and its result is only logged.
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
    }

    boolean isActive;

    @Override
    protected void onStop() {
        super.onStop();
        // Exits only when the top task belongs to another package, as after pressing Home. A stop
        // with this app still on top keeps the room joined, and onResume enters again either way.
        if (!isForeground(this)) {
            isActive = false;
            liveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    public static boolean isForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) asks for just the top task. The result is true when that task's top
        // activity is in this app's package, and false when the list is empty.
        List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(1);
        return !taskInfoList.isEmpty() && taskInfoList.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    /**
     * Room events for this screen. Text messages, custom messages, and anchor or audience entries
     * all become chat lines through addMessageItem; room destruction shows a dialog.
     */
    private final class MLVBLiveRoomListener implements IMLVBLiveRoomListener {
        @Override
        public void onError(int errCode, String errInfo, Bundle extraInfo) {
            Log.i("TAG", "onError: >>>>>>>>>>" + errCode + "----" + errInfo);
        }

        @Override
        public void onDebugLog(String line) {
            Log.i("TAG", "onDebugLog: >>>>>>>>>>" + line);

        }

        @Override
        public void onRoomDestroy(String roomID) {
            // 直播间解散
            if (!mCreateRoom) {
                // Dismissing the dialog runs onBackPressed, which closes the screen and exits the
                // room.
                new HintDialog.Builder(VideoGuanZongActivity.this)
                        .setTittle("系统消息")
                        .setContent(String.format("直播间解散了"))
                        .setButtonText("返回")
                        .setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                onBackPressed();
                            }
                        }).show();
            }
        }

        @Override
        public void onRequestRoomPK(AnchorInfo anchorInfo) {
            // 主播发来PK邀请
        }

        @Override
        public void onQuitRoomPK(AnchorInfo anchorInfo) {
            // 收到退出PK消息
        }

        @Override
        public void onRequestJoinAnchor(AnchorInfo anchorInfo, final String reason) {
            // 主播发来连麦邀请
        }

        @Override
        public void onKickoutJoinAnchor() {
            // 被踢出连麦

        }

        /**
         * Anchor and audience entries each add a welcome line with an empty user name.
         */
        @Override
        public void onAnchorEnter(AnchorInfo anchorInfo) {
            // 主播进入

            addMessageItem("", "欢迎" + anchorInfo.userName, RoomListViewAdapter.TextChatMsg.Aligment.LEFT);
        }

        @Override
        public void onAnchorExit(AnchorInfo anchorInfo) {
            // 主播退出
        }

        @Override
        public void onAudienceEnter(AudienceInfo audienceInfo) {
            // 观众进入
            addMessageItem("", "欢迎" + audienceInfo.userName, RoomListViewAdapter.TextChatMsg.Aligment.LEFT);
        }

        @Override
        public void onAudienceExit(AudienceInfo audienceInfo) {
            //观众退出
        }

        @Override
        public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String textMsg) {
            // 直播间收到文本消息
            Log.i("TAG", "onRecvRoomTextMsg: >>>>>>>>>>" + textMsg);

            addMessageItem(userName, textMsg, RoomListViewAdapter.TextChatMsg.Aligment.LEFT);
        }

        /**
         * cmd is not checked, so every custom message is shown as plain chat text under the
         * sender's name.
         */
        @Override
        public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
            //自定义消息命令字（cmd）用于区分多种自定义消息的类型
            addMessageItem(userName, message, RoomListViewAdapter.TextChatMsg.Aligment.LEFT);
        }

        @Override
        public void onWarning(int errCode, String errInfo, Bundle extraInfo) {

        }
    }
}
