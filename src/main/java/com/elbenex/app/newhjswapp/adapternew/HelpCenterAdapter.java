/*
 * Shows each article category name in the tvTitle of an item_top_title row and registers tvTitle
 * as a child click view, so the host's item-child listener handles the choice of category.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.ArticleItems;

import java.util.List;

/**
 * 帮助中心的分类
 */
public class HelpCenterAdapter extends BaseQuickAdapter<ArticleItems, BaseViewHolder> {

    public HelpCenterAdapter(List<ArticleItems> list) {
        super(R.layout.item_top_title, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleItems item) {
        helper.setText(R.id.tvTitle, item.getCategory());
        helper.addOnClickListener(R.id.tvTitle);
    }
}
