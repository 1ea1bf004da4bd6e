/*
 * Inflates one item_assemble_head view per list entry. convert binds nothing, so each row keeps
 * what the layout itself shows, and only the list size decides how many heads appear.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.Assembles;

import java.util.List;

/**
 * 订单详情里的拼团头像；Assembles 不带数据，每项只显示默认头像。
 */
public class AssembleDetailHeadAdapter extends BaseQuickAdapter<Assembles, BaseViewHolder> {

    public AssembleDetailHeadAdapter(List<Assembles> list) {
        super(R.layout.item_assemble_head, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Assembles item) {
    }
}
