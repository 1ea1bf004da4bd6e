/*
 * Shows product categories in sections for a BaseSectionQuickAdapter list. Section header entries
 * show a title and a tappable "more" area, and content entries show a category name and an icon
 * loaded with Glide.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.CategorysSection;
import com.elbenex.app.newhjswapp.beannew.ProductCategoryContent;

import java.util.List;

public class RightProductsAdapter extends BaseSectionQuickAdapter<CategorysSection, BaseViewHolder> {
    private Context context;

    public RightProductsAdapter(List<CategorysSection> data, Context context) {
        // The first layout is used for content items and the second for section headers.
        super(R.layout.item_rightproducts, R.layout.item_right_recycler_more, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CategorysSection item) {
        helper.setText(R.id.tvTitle, item.header);
        // Taps on layoutMore are routed to the adapter's child-click listener, not to a listener
        // set here.
        helper.addOnClickListener(R.id.layoutMore);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategorysSection item) {
        // A content section carries its category bean in t, while header sections use the header
        // field instead.
        ProductCategoryContent.ProductCategoryItemsBean productCategoryItem = item.t;

        helper.setText(R.id.tvProductName, productCategoryItem.getCategory());
        Glide.with(context).load(productCategoryItem.getIcon()).into((ImageView) helper.getView(R.id.imgProductImage));
    }
}
