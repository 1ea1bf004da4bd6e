/*
 * Binds each help-center article to an item_bulletin row, showing its subject and its formatted
 * creation time.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.ArticleItems;

import java.util.List;

/**
 * 帮助中心某分类下的文章：标题和发布时间，行的样式同公告列表。
 */
public class HelpCenterListAdapter extends BaseQuickAdapter<ArticleItems.ArticleItemsBean, BaseViewHolder> {

    public HelpCenterListAdapter(List<ArticleItems.ArticleItemsBean> list) {
        super(R.layout.item_bulletin, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleItems.ArticleItemsBean item) {
        // Subject and time are both registered as child-click views, so a tap on either one
        // reaches the host's OnItemChildClickListener rather than the plain item-click listener.
        helper.setText(R.id.Subject, item.getSubject())
                .setText(R.id.CreationTime, DateHelper.DateFormatting(item.getCreationTime()))
                .addOnClickListener(R.id.Subject)
                .addOnClickListener(R.id.CreationTime);
    }
}
