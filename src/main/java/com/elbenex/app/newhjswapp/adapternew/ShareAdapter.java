/*
 * Shows share targets as rows with a name and a Glide-loaded image, using the bottom popup item
 * layout. Taps on the layoutWXSceneSession view are registered as child clicks, so the owner
 * handles them through the adapter's item-child click listener rather than here.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.ShareBean;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public ShareAdapter(List<ShareBean> list) {
        super(R.layout.item_custom_bottom_popup, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setText(R.id.tvName, item.getName());
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.ivImg));
        helper.addOnClickListener(R.id.layoutWXSceneSession);
    }
}
