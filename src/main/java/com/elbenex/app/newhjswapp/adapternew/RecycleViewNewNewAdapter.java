/*
 * Renders orders as a flat RecyclerView list in which each AllOrderList entry's type picks a
 * header, product or footer layout, so one order spans several consecutive rows. onBindViewHolder
 * fills each row from dataList by position. Footer rows read the order's paid, valid, delivered,
 * received and rollback flags to choose which action buttons to show, and may start a background
 * delivery lookup that later reveals the logistics button. Clicks open the logistics or payment
 * screen, start a background cancel request, or report the row position to the ItemClickListener.
 * That listener must be set with setItemOnClick before any click.
 */
package com.elbenex.app.newhjswapp.adapternew;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.LogisticsActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.AllOrderList;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.DeliveryOrders;
import com.elbenex.app.bean.OrderList;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.newhjswapp.activitynew.PayNewActivity;
import com.elbenex.app.webservice.DeliveryOrderWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides view creation, binding, view type and item count to work directly on dataList, so the
 * quick adapter's convert hook is left empty.
 */
public class RecycleViewNewNewAdapter extends BaseQuickAdapter<AllOrderList, RecycleViewNewNewAdapter.RecycleViewNew> {

    /**
     * Held as an Activity because clicks start activities and show dialogs from it, and Glide
     * loads images with it.
     */
    private Activity context;
    /**
     * The same list handed to the superclass; every bind, click and view-type lookup indexes into
     * it by adapter position.
     */
    private List<AllOrderList> dataList;
    Products products;
    CartItem cartItem;
    /**
     * One web service instance per adapter, called only from the background step of the AsyncTasks
     * below.
     */
    RenewalWebService renewalWebService = new RenewalWebService();
    DeliveryOrderWebService deliveryorderWebService = new DeliveryOrderWebService();
    OrderWebService orderWebService = new OrderWebService();
    //物流信息
    List<DeliveryOrders> DeliveryList = null;
    List<OrderList> orderList;
    CartItemCountChangedListener countChangedListener;


    //返回不同的ViewHolder
    private final int HEAD = 1;
    /**
     * These must match the values returned by AllOrderList.getType: 1 header, 2 product item, 3
     * footer. getItemViewType passes them through unchanged.
     */
    private final int ITEM = 2;
    private final int FOOT = 3;

    public RecycleViewNewNewAdapter(List<AllOrderList> dataList, Activity context) {
        super(dataList);
        this.dataList = dataList;
        this.context = context;
        this.orderList=orderList;
    }

    /**
     * 返回内部类Holder
     */

    @Override
    public RecycleViewNew onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any other view type, such as the 0 that getItemViewType falls back to, skips every
        // branch and reaches return null.
        try {
            if (viewType == HEAD) {
                return new RecycleViewNew(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_head, viewGroup, false));
            } else if (viewType == ITEM) {
                return new RecycleViewNew(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item, viewGroup, false));
            } else if (viewType == FOOT) {
                return new RecycleViewNew(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_foot, viewGroup, false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecycleViewNew holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Holders are never recycled, so each row keeps the listeners and button visibility set
        // here. A delivery lookup that finishes late still writes to this row's own buttons rather
        // than to a reused view.
        holder.setIsRecyclable(false);
        try {
            if (dataList != null) {
                int type = getItemViewType(position);
                if (type == HEAD) {
                    ((TextView) holder.getView(R.id.orderCode)).setText(dataList.get(position).getOrderCode());
                    ((TextView) holder.getView(R.id.ordertype)).setText(dataList.get(position).getOrderTypeName() + ":");
                    ((TextView) holder.getView(R.id.orderStatus)).setText(dataList.get(position).getStatus());

                    // An empty listener still makes the header row clickable, so taps are consumed
                    // without any action.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else if (type == ITEM) {

                    ((TextView) holder.getView(R.id.ProductName)).setText(dataList.get(position).getProductName());
                    ((TextView) holder.getView(R.id.Specifications)).setText(dataList.get(position).getSpecification());
                    ((TextView) holder.getView(R.id.Count)).setText("× " + dataList.get(position).getQty());
                    ((TextView) holder.getView(R.id.Price)).setText("¥" + dataList.get(position).getUnitPrice());
                    Glide.with(context).load(dataList.get(position).getThumbImage()).into((SimpleDraweeView) holder.getView(R.id.productImage));


                    // The click reports the position captured at bind time, not a position looked
                    // up when the tap happens.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // listener must have been set through setItemOnClick before any click,
                            // or this call throws.
                            listener.itemClick(position);
                        }
                    });
                } else if (type == FOOT) {

                    //未支付
                    if (dataList.get(position).getIsPayed().equals("0")
                            && dataList.get(position).getIsValid().equals("1")
                            && dataList.get(position).getIsDelivery().equals("0")
                            && dataList.get(position).getIsReceived().equals("0")
                            && dataList.get(position).getIsRollBack().equals("0")) {
                        //显示去「支付」和「取消」按钮
                        ((Button) holder.getView(R.id.waitpay)).setVisibility(View.VISIBLE);
                        ((Button) holder.getView(R.id.invaild)).setVisibility(View.VISIBLE);
                    } else if (dataList.get(position).getIsPayed().equals("1")
                            && dataList.get(position).getIsValid().equals("1")
                            && dataList.get(position).getIsDelivery().equals("1")
                            && dataList.get(position).getIsReceived().equals("0")
                            && dataList.get(position).getIsRollBack().equals("0")) {
                        //显示「物流」按钮
                        loaddelivery(dataList.get(position).getDeliveryOrderCode(), (Button) holder.getView(R.id.logistics));
                    } else if (dataList.get(position).getIsPayed().equals("1")
                            && dataList.get(position).getIsValid().equals("1")
                            && dataList.get(position).getIsDelivery().equals("1")
                            && dataList.get(position).getIsReceived().equals("1")
                            && dataList.get(position).getIsRollBack().equals("0")) {
                        //显示「物流」按钮和 topay 按钮
                        loaddelivery(dataList.get(position).getDeliveryOrderCode(), (Button) holder.getView(R.id.logistics), (Button) holder.getView(R.id.topay));
                    }

                    ((Button) holder.getView(R.id.topay)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // footItemClick gets the bind-time position. topay is made visible
                            // only in the paid, delivered and received branch, and only after its
                            // delivery lookup returns a successful result.
                            listener.footItemClick(position);
                        }
                    });

                    ((Button) holder.getView(R.id.invaild)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancellation runs only when the user confirms; the negative button
                            // just dismisses the dialog.
                            DialogHelper.confirm(context, "提示", "是否取消订单", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Order type 1 cancels through orderWebService (Invalid2), and
                                    // types 4 and 8 through renewalWebService (Invalid). Any other
                                    // type sends no request.
                                    if (dataList.get(position).getOrderType() == 1) {
                                        Invalid2(dataList.get(position).getOrderId(), dataList.get(position).getTag());

                                    } else if (dataList.get(position).getOrderType() == 4
                                            || dataList.get(position).getOrderType() == 8) {
                                        Invalid(dataList.get(position).getOrderId(), dataList.get(position).getTag());
                                    }
                                    // Called right after the cancel task is started, not when its
                                    // result arrives, and also when no request was sent for the
                                    // order type.
                                    listener.headItemClick(position);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                        }
                    });

                    //显示物流信息
                    ((Button) holder.getView(R.id.logistics)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Product details come from this footer row's own dataList entry.
                            Intent intent = new Intent(context, LogisticsActivity.class);
                            // The button's tag holds the values from this row's own delivery lookup.
                            String[] express = v.getTag() instanceof String[] ? (String[]) v.getTag() : new String[]{"", ""};
                            // If the delivery lookup never set a String[] tag, both express extras
                            // are empty strings.
                            intent.putExtra("ExpressCompany", express[0]);
                            intent.putExtra("ExpressSerialCode", express[1]);

                            intent.putExtra("ProductName", dataList.get(position).getProductName());
                            intent.putExtra("Image", dataList.get(position).getThumbImage());
                            // Count and price are concatenated with an empty string so they travel
                            // as String extras.
                            intent.putExtra("Count", dataList.get(position).getQty() + "");
                            intent.putExtra("Price", dataList.get(position).getUnitPrice() + "");
                            intent.putExtra("Specification", dataList.get(position).getSpecification());
                            context.startActivity(intent);
                        }
                    });
                    ((Button) holder.getView(R.id.waitpay)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Boolean.parseBoolean is true only for the text "true" in any letter
                            // case. Any other value, such as "1" or "0", takes the payment branch.
                            if (Boolean.parseBoolean(dataList.get(position).getIsValid())) {
                                DialogHelper.alert(context, "请刷新后重试！");
                            } else {
                                // Maps the order type to the value PayNewActivity receives: 1
                                // gives 1, 4 gives 2, 8 gives 3, and any other type stays 0.
                                int orderType=0;
                                if (dataList.get(position).getOrderType() == 1) {
                                    orderType=1;
                                } else if (dataList.get(position).getOrderType() == 4) {
                                    orderType=2;
                                } else if (dataList.get(position).getOrderType() == 8) {
                                    orderType=3;
                                }
                                Intent intent = new Intent(context, PayNewActivity.class);
                                Bundle bundle = new Bundle();
                                // PayNewActivity reads the extras under the keys "OrderId" and
                                // "OrderType".
                                bundle.putString("OrderId", dataList.get(position).getOrderId());
                                bundle.putInt("OrderType", orderType);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }

                        }
                    });

                    ((TextView) holder.getView(R.id.ProductCount)).setText("共" + dataList.get(position).getQtyCount() + "件商品 总计: ");
                    ((TextView) holder.getView(R.id.orderAmount)).setText("¥ " + dataList.get(position).getTotalAmount());


                    // The footer body, like the header, gets a no-op listener; only its buttons
                    // act.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void convert(RecycleViewNew helper, AllOrderList item) {

    }

    @Override
    public int getItemViewType(int position) {

        // An out-of-range position or null list throws inside the try, and the catch leaves 0. An
        // unknown type also returns 0.
        int type = 0;
        try {
            type = dataList.get(position).getType();
            if (type == HEAD) {
                return HEAD;
            } else if (type == ITEM) {
                return ITEM;
            } else if (type == FOOT) {
                return FOOT;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;


    }

    /**
     * 内部类，绑定 view
     */
    public static class RecycleViewNew extends BaseViewHolder {


        TextView orderCode, ordertype, orderStatus, ProductName, Specifications, Count, Price, ProductCount, orderAmount;
        Button waitpay, invaild, topay, logistics;


        /**
         * Child views are found by id through BaseViewHolder.getView while binding.
         */
        public RecycleViewNew(View itemView) {
            super(itemView);
        }

    }

    @Override
    public int getItemCount() {
        // The count is read straight from dataList, so header and footer rows count as items like
        // any other.
        return dataList.size();
    }

    /**
     * Receives row positions from item-row taps, topay taps and confirmed cancellations.
     */
    private ItemClickListener listener;

    public void setItemOnClick(ItemClickListener listener) {
        this.listener = listener;
    }

    //列表点击回调接口
    public interface ItemClickListener {
        /**
         * Called when a product-item row is tapped.
         */
        void itemClick(int position);

        /**
         * Called after the user confirms cancelling an order from a footer row.
         */
        void headItemClick(int position);

        /**
         * Called when the footer's topay button is tapped.
         */
        void footItemClick(int position);
    }

    //按 Id 缓存 View 的 ViewHolder

    public class ViewHolder extends RecyclerView.ViewHolder {

        //集合作为容器存放 View 对象,因为每个 item 中包含若干个 View 对象

        private SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        //用来根据 Id 来返回一个具体的 View 对象
        public <T extends View> T getView(int viewId) {
            // The first lookup of an id runs findViewById and stores the result. If the id was not
            // found, null is stored and the search runs again on the next call.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

    }

    /**
     * 退换货列表删除退货单
     *
     * @param renewalIds
     */
    private void Invalid(final String renewalIds, final int tag) {
        // Sends a renewal-order cancel request for renewalIds off the main thread, then shows the
        // server's message on the main thread.
        AsyncTask<Void, Void, Result> asyncTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return renewalWebService.doInvalidOrder(renewalIds, false);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {

                    }
                    // The message is shown whether or not the request succeeded. A null result
                    // throws here and is only printed.
                    DialogHelper.alert(context, result.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        asyncTask.execute();
    }


    /**
     * Same flow as Invalid, but cancels through orderWebService.
     */
    private void Invalid2(final String orderId, final int tag) {
        AsyncTask<Void, Void, Result> asyncTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return orderWebService.doInvalidOrder(orderId, false);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {

                    }
                    DialogHelper.alert(context, result.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * Shared by all rows and overwritten by every successful lookup. Each row's own pair is kept
     * in its logistics button's tag.
     */
    String expressCompany = "", expressSerialCode = "";

    /**
     * Checks only the logistics button.
     */
    private void loaddelivery(String code, View view) {
        loaddeliveryMethod(code, view, null);
    }

    /**
     * Also reveals view2 once the lookup succeeds.
     */
    private void loaddelivery(String code, View view, View view2) {
        loaddeliveryMethod(code, view, view2);
    }

    /**
     * Fetches the delivery orders for code in the background. On success it shows view, with the
     * express company and serial code stored in its tag, only when the first delivery order
     * qualifies; otherwise view is hidden.
     */
    private void loaddeliveryMethod(final String code, final View view, final View view2) {
        AsyncTask<Void, Void, Result> asyncTask = new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return deliveryorderWebService.doGetDeliveryOrder(code);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {

                        // Reads the DeliveryOrders array under the "content" object of the
                        // response.
                        List<DeliveryOrders> responseList = result.getResponseObjectList(DeliveryOrders.class, "content.DeliveryOrders");
                        if (responseList != null) {
                            DeliveryList = new ArrayList<>();
                            DeliveryList.addAll(responseList);
                            // Only the first delivery order is checked: its serial code must be
                            // non-empty and non-null, and IsAudited and IsValid must both parse as
                            // "true". An empty list makes get(0) throw, which the catch swallows
                            // and leaves the button's visibility untouched.
                            if (!"".equals(DeliveryList.get(0).getExpressSerialCode())
                                    && DeliveryList.get(0).getExpressSerialCode() != null
                                    && Boolean.parseBoolean(DeliveryList.get(0).getIsAudited())
                                    && Boolean.parseBoolean(DeliveryList.get(0).getIsValid())) {
                                view.setVisibility(View.VISIBLE);
                                expressCompany = DeliveryList.get(0).getExpressCompany();
                                expressSerialCode = DeliveryList.get(0).getExpressSerialCode();
                                // The tag stores this row's pair so the logistics click does not
                                // depend on the shared fields.
                                view.setTag(new String[]{expressCompany, expressSerialCode});
                            } else {
                                view.setVisibility(View.GONE);
                            }
                        }

                        // view2 is shown for any successful result, even when the list is null or
                        // the logistics button was hidden.
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        asyncTask.execute();
    }

    /**
     * 设置购物车商品数量改变事件
     *
     * @param listener
     */
    public void setProductsCountInfor(CartItemCountChangedListener listener) {
        // Stores the listener in countChangedListener.
        this.countChangedListener = listener;
    }

}
