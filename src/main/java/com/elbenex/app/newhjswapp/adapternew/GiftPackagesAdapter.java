/*
 * Binds each gift package's type name, code and "× qty" count into item_gift_package. It registers
 * layoutAll so a row tap goes to the host's item-child listener, which decides how the package is
 * used.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.bean.GiftPackage;

import java.util.List;

/**
 * 我的礼品包（优惠券）：类型、编号和数量；点击整行去用它。
 */
public class GiftPackagesAdapter extends BaseQuickAdapter<GiftPackage, BaseViewHolder> {

    public GiftPackagesAdapter(List<GiftPackage> list) {
        super(R.layout.item_gift_package, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftPackage item) {
        helper.setText(R.id.tvGiftPackageTypeName, item.getGiftPackageTypeName())
                .setText(R.id.tvGiftPackageCode, item.getGiftpackagecode())
                .setText(R.id.tvQty, "× " + item.getQty())
                .addOnClickListener(R.id.layoutAll);
    }
}
