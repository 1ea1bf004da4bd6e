// Stand-in for the Tencent MLVB live-room demo module (com.tencent.liteav.demo.lvb.liveroom): roomutil.commondef.RoomInfo (headImgUrl is the app's addition)
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomInfo implements Parcelable {
    public String roomID;
    public String roomName;
    public String roomCreator;
    public String roomInfo;
    public String mixedPlayURL;
    public int audienceCount;
    public String headImgUrl;

    public RoomInfo() {
    }

    protected RoomInfo(Parcel in) {
        roomID = in.readString();
        roomName = in.readString();
        roomCreator = in.readString();
        roomInfo = in.readString();
        mixedPlayURL = in.readString();
        audienceCount = in.readInt();
        headImgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomID);
        dest.writeString(roomName);
        dest.writeString(roomCreator);
        dest.writeString(roomInfo);
        dest.writeString(mixedPlayURL);
        dest.writeInt(audienceCount);
        dest.writeString(headImgUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
