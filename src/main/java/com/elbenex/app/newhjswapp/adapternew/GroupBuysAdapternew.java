/*
 * Binds open group buys: the leader's name, a head image with a pictures_no fallback, the end
 * time, and how many people are still needed, which lack computes from the string quantities.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.GroupBuys;

import java.util.List;

/**
 * 正在拼的团：团长头像、姓名、还差几人和截止时间；点击整行去参团。
 */
public class GroupBuysAdapternew extends BaseQuickAdapter<GroupBuys, BaseViewHolder> {

    public GroupBuysAdapternew(List<GroupBuys> list) {
        super(R.layout.item_group_buys, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuys item) {
        helper.setText(R.id.tvFullName, item.getFullName())
                .setText(R.id.tvNeedQty, "还差" + lack(item) + "人拼成")
                .setText(R.id.tvEndingTime, "截止 " + item.getEndingTime())
                .addOnClickListener(R.id.layoutAll);
        Glide.with(mContext).load(item.getHeadImgUrl())
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivHeadImg));
    }

    /**
     * Parses both quantities as ints, so need "5" and current "3" give 2. A non-numeric or null
     * string makes parseInt throw NumberFormatException and gives 0. A current count above the
     * need gives a negative number.
     */
    private static int lack(GroupBuys item) {
        try {
            return Integer.parseInt(item.getNeedQty()) - Integer.parseInt(item.getCurrentQty());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
