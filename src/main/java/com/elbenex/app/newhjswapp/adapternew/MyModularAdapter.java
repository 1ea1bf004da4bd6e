/*
 * Binds member-center entries to item_icon_text cells, with the name as text and the icon taken
 * from a local drawable id.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.ModularBean;

import java.util.List;

/**
 * 会员中心的功能入口：图标和名称。
 */
public class MyModularAdapter extends BaseQuickAdapter<ModularBean, BaseViewHolder> {

    public MyModularAdapter(List<ModularBean> list) {
        super(R.layout.item_icon_text, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModularBean item) {
        // Only layoutAll reports child clicks. Unlike HomeSmallIconAdapter, there is no
        // remote-image path here.
        helper.setText(R.id.tvName, item.getName())
                .addOnClickListener(R.id.layoutAll);
        ((ImageView) helper.getView(R.id.ivIcon)).setImageResource(item.getImg());
    }
}
