/*
 * Shows commission entries in the platform's two-line list layout, with the settle date on the
 * first line and the income amount on the second. The list and context are handed to the
 * BaseAdapter base.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbenex.app.bean.Commission;
import com.elbenex.app.listener.ViewCommissionListener;

import java.util.List;

/**
 * 我的积分列表：每行显示结算日期和收入。点击由页面的 OnItemClickListener 处理。
 */
public class CommissionAdapter extends BaseAdapter<Commission> {

    /**
     * Only the context and list are passed on to the base adapter. The listener argument is not
     * kept by this constructor.
     */
    public CommissionAdapter(Context context, List<Commission> list, ViewCommissionListener viewCommissionListener) {
        super(context, list);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The two-line row is inflated only when no recycled view is supplied. getContext returns
        // the context given to the base.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        Commission item = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText("结算日期：" + item.getSettleDate());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("收入：￥" + item.getIncomeAmount());
        return convertView;
    }
}
