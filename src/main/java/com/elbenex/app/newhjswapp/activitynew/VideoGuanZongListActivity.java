/*
 * Shows two grids, one of live rooms from the MLVBLiveRoom instance and one of playback items from
 * TXLiveWebService.SearchMedia, and opens the matching player screen when an item is tapped.
 * onCreate loads the nickname, member code and avatar from preferences, builds both adapters and
 * takes the live-room object. Each onResume logs in again, and only a successful login starts both
 * fetches, which then fill their lists independently. One click timestamp is shared by the
 * new-broadcast button and both lists, so taps less than a second apart are ignored.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.api.Rest;
import com.elbenex.app.bean.Result;
import com.elbenex.app.newhjswapp.adapternew.VideoGuanZongListAdapter;
import com.elbenex.app.newhjswapp.adapternew.VideoGuanZongPlaybackListAdapter;
import com.elbenex.app.newhjswapp.beannew.TxLiveResponseList;
import com.elbenex.app.util.GenerateTestUserSig;
import com.elbenex.app.webservice.TXLiveWebService;
import com.tencent.liteav.demo.lvb.liveroom.IMLVBLiveRoomListener;
import com.tencent.liteav.demo.lvb.liveroom.MLVBLiveRoom;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoGuanZongListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * These are package-private rather than private so the binder in the same package can assign
     * them. They stay null until ButterKnife.bind runs in onCreate.
     */
    TextView tvLabel;
    TextView tvLabel2;
    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    RecyclerView rvIncludeRecyclerView;
    TextView tvNewVideo;

    RecyclerView rvPlayback;

    private Context mContext;
    private VideoGuanZongListAdapter mVideoGuanZongListAdapter;
    private VideoGuanZongPlaybackListAdapter mVideoGuanZongPlaybackListAdapter;
    /**
     * This is the initial, empty backing list for the live-room adapter. Later results replace the
     * adapter's data through setNewData instead of being added here.
     */
    private List<RoomInfo> roomList = new ArrayList<>();
    private MLVBLiveRoom liveRoom;

    private String mMemberCode = "";
    private String mNickName = "";
    private String mAvatar = "";
    /**
     * Shared by onViewClicked and both list-click branches, so a tap anywhere blocks the others
     * for a second. The value 0 means nothing has been clicked yet.
     */
    private long mLastClickTime = 0;
    private List<TxLiveResponseList> mTxLiveResponseLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_guan_zong_list);
        setTitle("直播列表");
        enableBackPressed();
        ButterKnife.bind(VideoGuanZongListActivity.this);
        mContext = VideoGuanZongListActivity.this;

        // These keys are read from stored preferences. Any of them may be absent, and the
        // fallbacks below are applied when the value is null or empty.
        mNickName = SPStaticUtils.getString("sNickName");
        mMemberCode = SPStaticUtils.getString("sMemberProfileCode");
        mAvatar = SPStaticUtils.getString("sHeadImgUrl");
        mTxLiveResponseLists = new ArrayList<>();

        if (mNickName == null || mNickName.isEmpty()) {
            mNickName = "游客";
        }
        if (mMemberCode == null || mMemberCode.isEmpty()) {
            // With no stored member code, a random one is built so the login still has a user ID.
            // For example, a random value of 4321.5 gives the string 4321.5123456. A new code is
            // made each time the activity is created.
            mMemberCode = Math.random() * 100000 + "123456";
        }
        // The avatar only needs to be non-null. Unlike the two fields above, an empty string is
        // kept as it is.
        if (mAvatar == null) {
            mAvatar = "";
        }
        // Both list setups use the RecyclerViews bound above, so they must run after
        // ButterKnife.bind.
        initRv();
        initPlaybackRv();
        liveRoom = MLVBLiveRoom.sharedInstance(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login runs on every resume, not only on create. The lists are fetched only from its
        // success callback, so coming back to this screen refreshes both.
        liveRoomLogin();
    }

    private void liveRoomLogin() {
        LoginInfo loginInfo = new LoginInfo();
        // Tencent Cloud SDKAppID
        loginInfo.sdkAppID = 0L;
        loginInfo.userID = mMemberCode;
        // The signature is derived from the same member code that is sent as userID, so the two
        // must stay in step.
        loginInfo.userSig = GenerateTestUserSig.genTestUserSig(mMemberCode);
        loginInfo.userName = mNickName;
        loginInfo.userAvatar = mAvatar;
        liveRoom.login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int i, String s) {
                Log.i("TAG", "onError: >>>>>>>>>>" + i + "--------" + s);
                // Login is attempted again the next time the screen resumes.
            }

            @Override
            public void onSuccess() {
                Log.i("TAG", "onSuccess: >>>>>>>>登录成功");
                getLiveRoom();
                // The new-broadcast button appears only after a successful live-room login, and
                // only for a user signed in through the app's REST session. Nothing in this class
                // hides it again.
                if (Rest.getInstance().isSignIn()) {
                    tvNewVideo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getLiveRoom() {
        // The live-room list and the playback list below are requested together and fill in
        // separately, so an error in one leaves the other untouched.
        liveRoom.getRoomList(0, 200, new IMLVBLiveRoomListener.GetRoomListCallback() {
            @Override
            public void onError(int i, String s) {
                Log.i("TAG", "onError: >>>>>>>>>>>>" + i + "-----" + s);
            }

            @Override
            public void onSuccess(ArrayList<RoomInfo> arrayList) {
                Log.i("TAG", "onSuccess: RoomInfo>>>>>>>>>>" + arrayList);
                // An empty result returns early, so the label keeps its current state and the
                // adapter keeps its previous rooms.
                if (arrayList.size() <= 0) {
                    return;
                }
                tvLabel.setVisibility(View.VISIBLE);
                Log.i("TAG", "onItemChildClick: >>>>>>>>>>>>" + new Gson().toJson(arrayList));
                mVideoGuanZongListAdapter.setNewData(arrayList);
            }
        });

        // Running on the thread-pool executor lets SearchMedia work off the main thread alongside
        // other AsyncTasks instead of queueing on the serial default. onPostExecute then updates
        // the views on the main thread.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                Result result = new Result();
                TXLiveWebService sq = new TXLiveWebService();
                result = sq.SearchMedia();
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // Any exception while reading the result, such as one caused by a null result, is
                // printed, and the list is left as it was.
                try {
                    loadingHide();
                    if (result.isSuccess()) {
                        // Items are read from the content.TxLiveResponseList path of the response.
                        // A null or empty list leaves the label hidden and the old data in place.
                        List<TxLiveResponseList> txLiveResponseLists = result.getResponseObjectList(TxLiveResponseList.class, "content.TxLiveResponseList");
                        if (txLiveResponseLists != null && txLiveResponseLists.size() > 0) {
                            tvLabel2.setVisibility(View.VISIBLE);
                            mVideoGuanZongPlaybackListAdapter.setNewData(txLiveResponseLists);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void initRv() {
        mVideoGuanZongListAdapter = new VideoGuanZongListAdapter(roomList);
        rvIncludeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvIncludeRecyclerView.setNestedScrollingEnabled(false);
        rvIncludeRecyclerView.setAdapter(mVideoGuanZongListAdapter);
        // Both adapters report child clicks to this activity, and onItemChildClick tells them
        // apart by adapter type.
        mVideoGuanZongListAdapter.setOnItemChildClickListener(this);
    }

    private void initPlaybackRv() {
        mVideoGuanZongPlaybackListAdapter = new VideoGuanZongPlaybackListAdapter(new ArrayList<TxLiveResponseList>());
        rvPlayback.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvPlayback.setNestedScrollingEnabled(false);
        rvPlayback.setAdapter(mVideoGuanZongPlaybackListAdapter);
        mVideoGuanZongPlaybackListAdapter.setOnItemChildClickListener(this);
    }

    public void onViewClicked() {
        // Example: a tap at t=5000 opens the screen and stores 5000. A tap at 5600 is ignored (600
        // ms) but still moves the stamp to 5600, so a tap at 6400 is ignored too (800 ms). Only a
        // pause of more than one second lets the next tap through.
        if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {
            Intent intent = new Intent(mContext, VideoZhiBoActivity.class);
            // The broadcast screen gets the user's nickname, or the fallback set in onCreate, as
            // its title.
            intent.putExtra("title", mNickName);
            startActivity(intent);
        }
        mLastClickTime = System.currentTimeMillis();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's type decides which list was tapped, and the same throttle and stamp update
        // apply in both branches.
        if (adapter instanceof VideoGuanZongListAdapter) {
            if (mVideoGuanZongListAdapter.getData().size() < 0) {
                return;
            }
            if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {
                RoomInfo roomInfo = (RoomInfo) mVideoGuanZongListAdapter.getData().get(position);
                if (roomInfo == null) {
                    Log.e("TAG", "live list item is null at position:" + position);
                    return;
                }
                // 进入视频页面
                Intent intent = new Intent(mContext, VideoGuanZongActivity.class);
                Bundle bundle = new Bundle();
                // The room is passed as a Parcelable under the key roomInfo, which the watching
                // screen must read with that same key.
                bundle.putParcelable("roomInfo", roomInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            mLastClickTime = System.currentTimeMillis();
        } else if (adapter instanceof VideoGuanZongPlaybackListAdapter) {
            if (mVideoGuanZongPlaybackListAdapter.getData().size() < 0) {
                return;
            }
            if (0 == mLastClickTime || System.currentTimeMillis() - mLastClickTime > 1000) {
                TxLiveResponseList txLiveResponseList = (TxLiveResponseList) mVideoGuanZongPlaybackListAdapter.getData().get(position);
                if (txLiveResponseList == null) {
                    Log.e("TAG", "live list item is null at position:" + position);
                    return;
                }
                // 进入视频页面
                Intent intent = new Intent(mContext, VideoLiveResponseActivity.class);
                // Sent under the key that VideoLiveResponseActivity reads with
                // getSerializableExtra. That screen assumes the extra is present and plays its
                // media URL.
                intent.putExtra("TxLiveResponseList", txLiveResponseList);
                startActivity(intent);
            }
            mLastClickTime = System.currentTimeMillis();
        }
    }
}
