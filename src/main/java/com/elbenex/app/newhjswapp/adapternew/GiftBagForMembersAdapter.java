/*
 * Reuses HomeTransverseNewAdapter's row binding unchanged for the member gift-bag advertisements.
 */
package com.elbenex.app.newhjswapp.adapternew;

import com.elbenex.app.newhjswapp.beannew.Advertisements;

import java.util.List;

/**
 * 会员礼包专区
 */
public class GiftBagForMembersAdapter extends HomeTransverseNewAdapter {

    public GiftBagForMembersAdapter(List<Advertisements> list) {
        super(list);
    }
}
