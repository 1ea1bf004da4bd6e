// Stand-in for the Tencent MLVB live-room demo module (com.tencent.liteav.demo.lvb.liveroom): MLVBLiveRoom; live video is not available here: no room is live, and creating, entering or talking in one answers an error
package com.tencent.liteav.demo.lvb.liveroom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.LoginInfo;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef.RoomInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;

public class MLVBLiveRoom {

    private static final int ERR_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "live video not available";
    private static MLVBLiveRoom sInstance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private MLVBLiveRoom() {
    }

    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom();
        }
        return sInstance;
    }

    /** Nothing happens in a room here, so the listener is never called. */
    public void setListener(IMLVBLiveRoomListener listener) {
    }

    public void login(LoginInfo loginInfo, IMLVBLiveRoomListener.LoginCallback callback) {
        // Reports success without using loginInfo; the real room signs in with those credentials
        // and can fail.
        main.post(callback::onSuccess);
    }

    public void getRoomList(int index, int count, IMLVBLiveRoomListener.GetRoomListCallback callback) {
        // Always gives an empty list, whatever index and count ask for, where the real room
        // fetches the live rooms.
        main.post(() -> callback.onSuccess(new ArrayList<RoomInfo>()));
    }

    public void createRoom(String roomID, String roomInfo, IMLVBLiveRoomListener.CreateRoomCallback callback) {
        main.post(() -> callback.onError(ERR_NOT_AVAILABLE, NOT_AVAILABLE));
    }

    public void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        main.post(() -> callback.onError(ERR_NOT_AVAILABLE, NOT_AVAILABLE));
    }

    public void exitRoom(IMLVBLiveRoomListener.ExitRoomCallback callback) {
        main.post(callback::onSuccess);
    }

    public void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        main.post(() -> callback.onError(ERR_NOT_AVAILABLE, NOT_AVAILABLE));
    }

    public void sendRoomTextMsg(String message, IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        main.post(() -> callback.onError(ERR_NOT_AVAILABLE, NOT_AVAILABLE));
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void startScreenCapture() {
    }
}
