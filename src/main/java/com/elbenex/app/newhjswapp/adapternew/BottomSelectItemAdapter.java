/*
 * Lists saved accounts with their user name and head image. layoutAll and ivClose are both
 * registered as child click views, so the host's item-child listener tells switching from removal
 * by the id of the clicked view.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.SwitchUserNameBean;

import java.util.List;

/**
 * 切换账号弹窗里保存过的账号；整行切换，ivClose 移除。
 */
public class BottomSelectItemAdapter extends BaseQuickAdapter<SwitchUserNameBean, BaseViewHolder> {

    public BottomSelectItemAdapter(List<SwitchUserNameBean> list) {
        super(R.layout.item_bottom_select_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchUserNameBean item) {
        helper.setText(R.id.tvUserName, item.getUserName())
                .addOnClickListener(R.id.layoutAll)
                .addOnClickListener(R.id.ivClose);
        // A failed head image load falls back to pictures_no.
        Glide.with(mContext).load(item.getHeadImgUrl())
                .error(R.drawable.pictures_no)
                .into((ImageView) helper.getView(R.id.ivHeadImg));
    }
}
