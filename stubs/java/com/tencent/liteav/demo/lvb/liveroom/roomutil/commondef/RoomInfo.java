// Stand-in for the Tencent MLVB live-room demo module (com.tencent.liteav.demo.lvb.liveroom): roomutil.commondef.RoomInfo (headImgUrl is the app's addition)
package com.tencent.liteav.demo.lvb.liveroom.roomutil.commondef;

public class RoomInfo {
    public String roomID;
    public String roomName;
    public String roomCreator;
    public String roomInfo;
    public String mixedPlayURL;
    public int audienceCount;
    public String headImgUrl;
}
