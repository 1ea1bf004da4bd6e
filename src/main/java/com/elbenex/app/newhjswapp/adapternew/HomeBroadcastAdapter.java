/*
 * Renders each live-room chat message as a single line of text in item_home_broadcast.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.tencent.liteav.demo.lvb.liveroom.roomutil.widget.RoomListViewAdapter;

import java.util.List;

/**
 * 直播间的聊天消息：“昵称：内容”。
 */
public class HomeBroadcastAdapter extends BaseQuickAdapter<RoomListViewAdapter.TextChatMsg, BaseViewHolder> {

    public HomeBroadcastAdapter(List<RoomListViewAdapter.TextChatMsg> list) {
        super(R.layout.item_home_broadcast, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListViewAdapter.TextChatMsg item) {
        // Name and message are joined with a full-width colon. Because this is string
        // concatenation, a null name or message shows as the text "null".
        helper.setText(R.id.tvChatMsg, item.getName() + "：" + item.getMsg());
    }
}
