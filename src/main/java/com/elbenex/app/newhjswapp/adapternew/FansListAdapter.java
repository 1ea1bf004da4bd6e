/*
 * Fills the platform's two-line list row. text1 gets the full name with the member code in
 * full-width brackets; text2 gets the member band name and the creation time from
 * DateHelper.DateFormatting, separated by two spaces. No click views are registered.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.newhjswapp.beannew.ShopMembers;

import java.util.List;

/**
 * 我的粉丝：姓名、会员编号、等级和加入时间。
 */
public class FansListAdapter extends BaseQuickAdapter<ShopMembers, BaseViewHolder> {

    public FansListAdapter(List<ShopMembers> list) {
        super(android.R.layout.simple_list_item_2, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMembers item) {
        helper.setText(android.R.id.text1, item.getFullName() + "（" + item.getMemberCode() + "）")
                .setText(android.R.id.text2, item.getMemberBandName() + "  " + DateHelper.DateFormatting(item.getCreationTime()));
    }
}
