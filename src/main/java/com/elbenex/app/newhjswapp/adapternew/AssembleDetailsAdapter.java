/*
 * Shows one head image per group-buy member in item_assemble_head, loaded with Glide from
 * getHeadImgUrl.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.GroupBuyDetails;

import java.util.List;

/**
 * 拼团成员头像；页面用空的 GroupBuyDetails 补足未到的人数，它们显示默认头像。
 */
public class AssembleDetailsAdapter extends BaseQuickAdapter<GroupBuyDetails, BaseViewHolder> {

    public AssembleDetailsAdapter(List<GroupBuyDetails> list) {
        super(R.layout.item_assemble_head, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyDetails item) {
        // pictures_no serves as both the placeholder and the error image, so a blank entry whose
        // load fails, and any row still loading, shows the default picture.
        Glide.with(mContext).load(item.getHeadImgUrl())
                .placeholder(R.drawable.pictures_no)
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivHeadImg));
    }
}
