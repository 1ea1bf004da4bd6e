/*
 * Renders orders as a flat multi-type list in which each OrdersAndDetailBean carries an item type
 * and a reference to its OrderList. getDefItemViewType returns that type, and
 * onCreateDefViewHolder maps it to one of three layouts. convert then fills the row from the
 * shared order: the header shows the order code and status, the content row builds one product
 * line per order detail, and every other type shows the summary line.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbenex.app.R;
import com.elbenex.app.newhjswapp.beannew.OrderDetails;
import com.elbenex.app.newhjswapp.beannew.OrderList;
import com.elbenex.app.newhjswapp.beannew.OrdersAndDetailBean;

import java.util.List;

/**
 * 商城全部订单：每个订单三行，头（订单号、状态）、商品明细、底（件数、合计），按 getItemType 选布局。
 */
public class AllOrderMallNewAdapter extends BaseQuickAdapter<OrdersAndDetailBean, BaseViewHolder> {

    public AllOrderMallNewAdapter(List<OrdersAndDetailBean> list) {
        super(list);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Any type other than top or content, not just the bottom constant, gets the bottom
        // layout, which matches the default branch in convert.
        int layout;
        switch (viewType) {
            case OrdersAndDetailBean.ALL_ORDER_TOP:
                layout = R.layout.item_all_order_mall_top;
                break;
            case OrdersAndDetailBean.ALL_ORDER_CONTENT:
                layout = R.layout.item_all_order_mall_content;
                break;
            default:
                layout = R.layout.item_all_order_mall_bottom;
                break;
        }
        return createBaseViewHolder(getItemView(layout, parent));
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdersAndDetailBean item) {
        OrderList order = item.getOrderLists();
        switch (item.getItemType()) {
            case OrdersAndDetailBean.ALL_ORDER_TOP:
                helper.setText(R.id.tvOrderCode, "订单号：" + order.getOrderCode())
                        .setText(R.id.tvOrderStatus, order.getStatus());
                break;
            case OrdersAndDetailBean.ALL_ORDER_CONTENT:
                LinearLayout layoutAll = helper.getView(R.id.layoutAll);
                // Holders are recycled, so product lines left by a previously bound order must be
                // removed before this order's lines are added.
                layoutAll.removeAllViews();
                for (OrderDetails detail : order.getOrderDetails()) {
                    View row = LayoutInflater.from(mContext).inflate(R.layout.item_order_product, layoutAll, false);
                    ((TextView) row.findViewById(R.id.tvProductName)).setText(detail.getProductName());
                    ((TextView) row.findViewById(R.id.tvSpecification)).setText(detail.getSpecification());
                    ((TextView) row.findViewById(R.id.tvPrice)).setText("¥ " + detail.getUnitPrice());
                    ((TextView) row.findViewById(R.id.tvCount)).setText("× " + detail.getQty());
                    Glide.with(mContext).load(detail.getThumbImage())
                            .error(R.drawable.pictures_no)
                            .into((ImageView) row.findViewById(R.id.ivProductImg));
                    layoutAll.addView(row);
                }
                break;
            default:
                // Counts detail lines, not units: two details with quantities 3 and 1 give
                // "共2种商品".
                helper.setText(R.id.tvOrderAmount, "共" + order.getOrderDetails().size() + "种商品  合计：¥ " + order.getTotalAmount());
                break;
        }
        // Registered for every row type, so the host's item-child listener hears taps on layoutAll
        // in whichever layout contains it.
        helper.addOnClickListener(R.id.layoutAll);
    }
}
