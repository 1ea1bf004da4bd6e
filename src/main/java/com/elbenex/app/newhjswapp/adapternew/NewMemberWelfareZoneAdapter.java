/*
 * New-member welfare products, bound exactly as in MemberActivityZoneAdapter with the same layout
 * and click targets.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.elbenex.app.newhjswapp.beannew.Products;

import java.util.List;

/**
 * 新人福利专区商品
 */
public class NewMemberWelfareZoneAdapter extends MemberActivityZoneAdapter {

    public NewMemberWelfareZoneAdapter(List<Products> list) {
        super(list);
    }
}
