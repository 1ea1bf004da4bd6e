/*
 * Lists group-buy products with name, group price, struck-through regular price and image. The
 * layoutGoSpellList view is shown only while the current time lies inside the product's
 * start-to-end window. Start and end are parsed with DateHelper format 1 and the current time with
 * format 4, and all three become long stamps for comparison.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.GroupBuyProducts;

import java.util.List;

public class TogetherProductListAdapter extends BaseQuickAdapter<GroupBuyProducts, BaseViewHolder> {

    public TogetherProductListAdapter(List<GroupBuyProducts> list) {
        super(R.layout.item_together_productlist, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBuyProducts item) {
        //判断时开团中显示还是开团提醒我
        long StartStamp = DateHelper.getTimeToStamp(item.getStartTime(), DateHelper.getSimpleDateFormat(1));
        long EndStamp = DateHelper.getTimeToStamp(item.getEndTime(), DateHelper.getSimpleDateFormat(1));
        long NowStamp = DateHelper.getTimeToStamp(DateHelper.getDateTime(), DateHelper.getSimpleDateFormat(4));
        // The window is half-open. With start 100 and end 200, a now of 100 or 199 shows the view
        // and 200 hides it. Both branches set the flag, so recycled rows never keep a stale state.
        if(StartStamp <= NowStamp && NowStamp < EndStamp){
            helper.setGone(R.id.layoutGoSpellList,true);
        }else {
            helper.setGone(R.id.layoutGoSpellList,false);
        }


        helper.setText(R.id.tvProductName, item.getProductName())
              .setText(R.id.tvAmount, "¥ " + item.getGroupBuyPrice())
              .setText(R.id.tvOldAmount, "¥ " + item.getPrice());
        TextView tvObsoleteAmount = helper.getView(R.id.tvOldAmount);
        // setFlags replaces the paint's whole flag set with strike-through alone.
        tvObsoleteAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        Glide.with(mContext).load(item.getImage()).error(R.drawable.pictures_no).fitCenter().into((ImageView) helper.getView(R.id.ivProductImg));
        helper.addOnClickListener(R.id.layoutAll);
    }


}
