/*
 * Shows category names as clickable text tabs. The two-argument constructor stores a color value.
 * When that value is nonzero, every title is painted with the color_white resource, so the passed
 * number acts only as a switch. The default of zero keeps the layout's text color.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.ProductCategorys;

import java.util.List;

/**
 * 顶部的商品标题
 */
public class TopTitelNameAdapter extends BaseQuickAdapter<ProductCategorys, BaseViewHolder> {

    private int color = 0;
    public TopTitelNameAdapter(List<ProductCategorys> list) {
        super(R.layout.item_top_title, list);
    }

    public TopTitelNameAdapter(List<ProductCategorys> list, int color) {
        super(R.layout.item_top_title, list);
        this.color = color;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategorys item) {
        helper.setText(R.id.tvTitle,item.getCategory());
        helper.addOnClickListener(R.id.tvTitle);

        // The value is fixed per adapter, so every row takes the same branch and recycled rows
        // need no reset.
        if(color != 0){
            helper.setTextColor(R.id.tvTitle,mContext.getResources().getColor(R.color.color_white));
        }
    }
}
