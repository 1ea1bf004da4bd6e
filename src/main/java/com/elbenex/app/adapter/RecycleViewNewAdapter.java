/*
 * Adapts a flat list of AllOrderList rows for a RecyclerView, where each row's getType() value
 * picks one of three layouts: header, product line or footer. Header and product rows only copy
 * text and an image. Footer rows read five status flags to decide which action buttons appear, and
 * wire those buttons to cancel, pay, revoke and view-logistics actions. Cancel, revoke and
 * delivery lookups run on AsyncTask, then report through dialogs, toasts, view visibility and the
 * logistics button's tag once the server answers. Row taps go to the ItemClickListener set with
 * setItemOnClick, and the Activity passed in is used for dialogs, Glide and starting other
 * screens.
 */
package com.elbenex.app.adapter;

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
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.LogisticsActivity;
import com.elbenex.app.PayActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.AllOrderList;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.DeliveryOrders;
import com.elbenex.app.bean.OrderList;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.webservice.DeliveryOrderWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The base adapter gets the same list as dataList, but this class overrides view creation,
 * binding, type lookup and count itself, so every row is read straight from dataList by position.
 */
public class RecycleViewNewAdapter extends BaseQuickAdapter<AllOrderList,RecycleViewNewAdapter.RecycleViewNew> {
/**
 * Positions given to binding and to the click handlers index straight into this list.
 */
private                  List<AllOrderList>  dataList;                //数据源
    /**
     * Used to show dialogs and toasts, to tie Glide loads to a lifecycle and to start
     * LogisticsActivity and PayActivity.
     */
    private Activity                          context;                //上下文
    /**
     * Must be set through setItemOnClick before any row is tapped, because the click handlers call
     * it without a null check.
     */
    private ItemClickListener                 listener;
    /**
     * HEAD, ITEM and FOOT are compared with AllOrderList.getType(), so these values must match the
     * type codes carried by the data.
     */
    private final int HEAD = 1;
    private final int ITEM = 2;
    private final int FOOT = 3;
    Products          products;
    CartItem          cartItem;
    /**
     * Company and serial code from the most recent qualifying delivery lookup in any row. The
     * logistics button falls back to these when its own tag was never set.
     */
    String            expressCompany   = "";
    String            expressSerialCode = "";
    CartItemCountChangedListener countChangedListener;
    RenewalWebService renewalWebService = new RenewalWebService();            //网络请求续订单
    DeliveryOrderWebService deliveryorderWebService = new DeliveryOrderWebService();    //物流信息
    OrderWebService    orderWebService    = new OrderWebService();            //取消订单
    /**
     * Replaced by each successful delivery lookup that returns a list, and only its first entry is
     * read.
     */
    List<DeliveryOrders> DeliveryList     = null;
    List<OrderList>      orderList;

    //初始化数据
    public RecycleViewNewAdapter(List<AllOrderList> datas, Activity context) {
        super(datas);
        this.dataList = datas;
        this.context = context;
        this.orderList = orderList;
    }

    /**
     * Inflates the layout that matches the type from getItemViewType. A failed inflation is
     * printed and yields null, as does any other type, including the 0 returned for an unknown row
     * type.
     */
    @Override
    public RecycleViewNew onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD:
                try {
                    RecycleViewNew viewHolder = new RecycleViewNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head, parent, false));
                    return viewHolder;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case FOOT:
                try {
                    RecycleViewNew viewHolder = new RecycleViewNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false));
                    return viewHolder;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case ITEM:
                try {
                    RecycleViewNew viewHolder = new RecycleViewNew(LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false));
                    return viewHolder;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecycleViewNew holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Keeps this holder out of the recycled pool, so the buttons handed to the delivery and
        // rollback tasks below are not rebound to another row while a request is still running.
        holder.setIsRecyclable(false);
        // Any exception while binding, such as a null status flag or a missing view, is printed
        // and leaves the row partly bound.
        try {
            if (dataList != null) {
                if (this.getItemViewType(position) == HEAD) {
                    ((TextView) holder.getView(R.id.orderCode)).setText(dataList.get(position).getOrderCode());
                    ((TextView) holder.getView(R.id.ordertype)).setText(dataList.get(position).getOrderTypeName()+":");
                    ((TextView) holder.getView(R.id.orderStatus)).setText(dataList.get(position).getStatus());
                    // The empty listener makes a header row take taps without doing anything.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    if (this.getItemViewType(position) == ITEM) {
                        ((TextView) holder.getView(R.id.ProductName)).setText(dataList.get(position).getProductName());
                        ((TextView) holder.getView(R.id.Specifications)).setText(dataList.get(position).getSpecification());
                        ((TextView) holder.getView(R.id.Count)).setText("× " + dataList.get(position).getQty());
                        ((TextView) holder.getView(R.id.Price)).setText("¥" + dataList.get(position).getUnitPrice());
                        // Glide loads the thumbnail into the image view and ties the request to
                        // the Activity's lifecycle.
                        Glide.with(context).load(dataList.get(position).getThumbImage()).into((SimpleDraweeView) holder.getView(R.id.productImage));
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reports the position captured when the row was bound, not the
                                // holder's current position.
                                listener.itemClick(position);
                            }
                        });
                    } else {
                        if (this.getItemViewType(position) == FOOT) {
                            // Flags are read in the order paid, valid, delivered, received, rolled
                            // back. For example "0","1","0","0","0" means unpaid and still valid,
                            // which shows the pay and cancel buttons.
                            if (dataList.get(position).getIsPayed().equals("0") && dataList.get(position).getIsValid().equals("1") && dataList.get(position).getIsDelivery().equals("0") && dataList.get(position).getIsReceived().equals("0") && dataList.get(position).getIsRollBack().equals("0")) {
                                ((Button) holder.getView(R.id.waitpay)).setVisibility(View.VISIBLE);
                                ((Button) holder.getView(R.id.invaild)).setVisibility(View.VISIBLE);
                            } else {
                                if (dataList.get(position).getIsPayed().equals("1") && dataList.get(position).getIsValid().equals("1") && dataList.get(position).getIsDelivery().equals("1") && dataList.get(position).getIsReceived().equals("0") && dataList.get(position).getIsRollBack().equals("0")) {
                                    // For flags "1","1","1","0","0" (paid and delivered but not
                                    // received), a delivery lookup starts, and the logistics
                                    // button appears only if that lookup returns a usable tracking
                                    // entry.
                                    loaddelivery(dataList.get(position).getDeliveryOrderCode(), (Button) holder.getView(R.id.logistics));
                                } else {
                                    if (dataList.get(position).getIsPayed().equals("1") && dataList.get(position).getIsValid().equals("1") && dataList.get(position).getIsDelivery().equals("1") && dataList.get(position).getIsReceived().equals("1") && dataList.get(position).getIsRollBack().equals("0")) {
                                        // For flags "1","1","1","1","0" (received), the same
                                        // lookup runs and the topay button is also made visible
                                        // once the response succeeds.
                                        loaddelivery(dataList.get(position).getDeliveryOrderCode(), (Button) holder.getView(R.id.logistics), (Button) holder.getView(R.id.topay));
                                    }
                                }
                            }

                            // Paid but not yet delivered ("1","1","0","0","0") is the only state
                            // where the revoke button can appear, and only on the day of payment.
                            if (dataList.get(position).getIsPayed().equals("1") && dataList.get(position).getIsValid().equals("1") && dataList.get(position).getIsDelivery().equals("0") && dataList.get(position).getIsReceived().equals("0") && dataList.get(position).getIsRollBack().equals("0")) {

                                // A missing or empty pay date ends binding here, before the click
                                // listeners and the totals text below are set.
                                if (dataList.get(position).getPayDate() == null || dataList.get(position).getPayDate().equals("")) {
                                    return;
                                } else {
                                    // Today's date and the formatted pay date are compared as
                                    // strings, so DateHelper.DateTypeFormatting must produce the
                                    // same yyyy-MM-dd form for them to match.
                                    String datetime1 = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
                                    String datetime2 = DateHelper.DateTypeFormatting(dataList.get(position).getPayDate(), 5, 6);
                                    if (datetime2.equals(datetime1)) {
                                        ((Button) holder.getView(R.id.btRevoke)).setVisibility(View.VISIBLE);
                                    }
                                }

                            }


                            ((Button) holder.getView(R.id.topay)).setOnClickListener(new View.OnClickListener() {
                                // The topay button hands the footer position to the listener and
                                // does nothing else itself.
                                public void onClick(View v) {
                                    listener.footItemClick(position);
                                }
                            });

                            ((Button) holder.getView(R.id.invaild)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Nothing is sent until the user confirms, and the negative
                                    // button only closes the dialog.
                                    DialogHelper.confirm(context, "提示", "是否取消订单", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Order type 1 is cancelled through the order service,
                                            // and types 4 and 8 through the renewal service. Any
                                            // other type sends no request but still reaches
                                            // headItemClick.
                                            if (dataList.get(position).getOrderType() == 1) {
                                                Invalid2(dataList.get(position).getOrderId(), dataList.get(position).getTag());
                                            } else {
                                                if (dataList.get(position).getOrderType() == 4 || dataList.get(position).getOrderType() == 8) {
                                                    Invalid(dataList.get(position).getOrderId(), dataList.get(position).getTag());
                                                }
                                            }
                                            // Runs right after the request is started, so the
                                            // listener is told before the server has answered.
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

                            ((Button) holder.getView(R.id.logistics)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, LogisticsActivity.class);
                                    // The delivery lookup for this row stores its company and
                                    // serial code on this button's tag.
                                    Object tag = v.getTag();
                                    // If this row's lookup never stored a tag, the shared fields
                                    // are used instead. Those hold whichever qualifying lookup
                                    // finished last, possibly from another row, or empty strings
                                    // if none did.
                                    String[] express = tag instanceof String[] ? (String[]) tag : new String[]{expressCompany, expressSerialCode};
                                    intent.putExtra("ExpressCompany", express[0]);
                                    intent.putExtra("ExpressSerialCode", express[1]);
                                    intent.putExtra("ProductName", dataList.get(position).getProductName());
                                    intent.putExtra("Image", dataList.get(position).getThumbImage());
                                    // Quantity and price are passed as strings by appending an
                                    // empty string.
                                    intent.putExtra("Count", dataList.get(position).getQty() + "");
                                    intent.putExtra("Price", dataList.get(position).getUnitPrice() + "");
                                    intent.putExtra("Specification", dataList.get(position).getSpecification());
                                    context.startActivity(intent);
                                }
                            });

                            ((Button) holder.getView(R.id.waitpay)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (Boolean.parseBoolean(dataList.get(position).getIsValid())) {
                                        DialogHelper.alert(context, "请刷新后重试！");
                                    } else {
                                        // Maps the order type to the value put under "OrderType":
                                        // 1 gives 1, 4 or 5 gives 2, 8 gives 3, and any other type
                                        // stays 0.
                                        int      orderTypeCode = 0;
                                        if (dataList.get(position).getOrderType() == 1) {
                                            orderTypeCode = 1;
                                        } else if (dataList.get(position).getOrderType() == 4 || dataList.get(position).getOrderType() == 5) {
                                            orderTypeCode = 2;
                                        } else if (dataList.get(position).getOrderType() == 8) {
                                            orderTypeCode = 3;
                                        }
                                        Intent intent = new Intent(context, PayActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("OrderId", dataList.get(position).getOrderId());
                                        bundle.putInt("OrderType", orderTypeCode);
                                        intent.putExtras(bundle);
                                        context.startActivity(intent);
                                    }
                                }
                            });

                            ((Button) holder.getView(R.id.btRevoke)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogHelper.confirm(context, "提示", "是否撤销订单", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                                // The holder is passed so that a successful rollback
                                                // can hide this row's revoke button.
                                                loadRollBack(holder, dataList.get(position).getOrderId(), dataList.get(position).getOrderType(), position);

                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });
                            ((TextView) holder.getView(R.id.ProductCount)).setText("共" + dataList.get(position).getQtyCount() + "件商品 总计: ");
                            ((TextView) holder.getView(R.id.orderAmount)).setText("¥ " + dataList.get(position).getTotalAmount());
                            // The empty listener makes a footer row take taps itself, and only its
                            // buttons act.
                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    }
                }

            }

        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so a bad row never stops the list from
            // drawing.
            e.printStackTrace();
        }


    }

    /**
     * All row content is set in onBindViewHolder, so this required override is left empty.
     */
    @Override
    public void convert(RecycleViewNew helper, AllOrderList item) {

    }

    /**
     * Maps the row's getType() to a layout type. Any other value, or an exception while reading
     * the row, gives 0, for which onCreateViewHolder returns null.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            switch (dataList.get(position).getType()) {
                case HEAD:
                    return HEAD;
                case ITEM:
                    return ITEM;
                case FOOT:
                    return FOOT;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        // The count is exactly the number of rows in dataList.
        return dataList.size();
    }




    //对外方法
    public void setItemOnClick(ItemClickListener itemOnClick) {
        // Replaces any earlier listener. The new one is used by every click handler from then on,
        // including those bound earlier, since they read the field when clicked.
        this.listener = itemOnClick;
    }





    //接口
    public interface ItemClickListener {
        /**
         * Called after the user confirms cancelling from a footer row, without waiting for the
         * cancel request to finish.
         */
        void headItemClick(int position);

        /**
         * Called when a product row is tapped.
         */
        void itemClick(int position);

        /**
         * Called when a footer row's topay button is tapped.
         */
        void footItemClick(int position);
    }





    /**
     * Row holder that caches looked-up child views by id in a SparseArray, so repeated getView
     * calls for one id do a single findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> views;

        public ViewHolder(View itemView) {
            super(itemView);
            views = new SparseArray<>();
        }

        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                // A miss is looked up in itemView and stored. A view that is not found stores
                // null, so it is searched again on the next call.
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException where the caller uses the result.
            return (T) view;
        }

    }

    /**
     * Cancels through the renewal service on a background thread and shows the server's message in
     * a dialog on the main thread. The flag passed to doInvalidOrder is always false here.
     */
    private void Invalid(String renewalIds, final int tag) {

        new AsyncTask<Void, Void, Result>() {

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
                    // A null result makes getMessage throw; the catch prints it and no dialog
                    // appears.
                    DialogHelper.alert(context, result.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Same flow as Invalid, but cancels through the order service, which is used for order type 1.
     */
    private void Invalid2(String orderID, final int tag) {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return orderWebService.doInvalidOrder(orderID, false);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try {
                    DialogHelper.alert(context, result.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Asks the server to roll back the order in the background. On success it hides the revoke
     * button and updates the row's status, and in every case it shows the server's message as a
     * toast.
     */
    private void loadRollBack(final RecycleViewNew holder, final String renewalId, final int orderType, final int position) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                Result result = new Result();
                // Order type 1 goes through the order service, everything else through renewals
                if(orderType==1){
                    result = orderWebService.doRollBack(renewalId);
                }else{
                    result = renewalWebService.doRollBack(renewalId);
                }

                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        // Hides the revoke button on the holder that was bound when the button was
                        // tapped.
                        holder.setGone(R.id.btRevoke, true);

                        // Updates the status stored for this row, then redraws all rows with
                        // notifyDataSetChanged.
                        dataList.get(position).setStatus("已撤销");
                        notifyDataSetChanged();
                    }

                    // Shown whether or not the rollback succeeded. A null result throws before
                    // this line and is caught below.
                    Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    //物流信息
    private void loaddelivery(final String code, final View logistics) {
        // Lookup for a row that has no pay button to reveal.
        loaddeliveryMethod(code, logistics, null);
    }

    //物流信息
    private void loaddelivery(final String code, final View logistics, final View topay) {
        // Lookup that also reveals topay after a successful response.
        loaddeliveryMethod(code, logistics, topay);
    }

    //物流信息
    private void loaddeliveryMethod(final String code, final View logistics, final View topay) {

        // Fetches the delivery orders for code in the background. On the main thread it decides
        // from the first returned entry whether the logistics button is shown, and which company
        // and serial code it carries.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }
            @Override
            protected Result doInBackground(Void... params) {
                Result result = deliveryorderWebService.doGetDeliveryOrder(code);
                return result;
            }
            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                try {
                    if (result.isSuccess()) {
                        // The list is read from the response under the path
                        // "content.DeliveryOrders", and a null list leaves the logistics button as
                        // it was.
                        List<DeliveryOrders> items = result.getResponseObjectList(DeliveryOrders.class, "content.DeliveryOrders");
                        if (items != null) {
                            DeliveryList = new ArrayList<>();
                            DeliveryList.addAll(items);
                            // The first entry needs a non-empty serial code, and its audited and
                            // valid flags must parse as true. An empty list throws at get(0),
                            // which the catch absorbs, and topay is then not revealed.
                            if (!"".equals(DeliveryList.get(0).getExpressSerialCode()) && DeliveryList.get(0).getExpressSerialCode() != null && Boolean.parseBoolean(DeliveryList.get(0).getIsAudited()) && Boolean.parseBoolean(DeliveryList.get(0).getIsValid())) {
                                logistics.setVisibility(View.VISIBLE);
                                expressCompany = DeliveryList.get(0).getExpressCompany();
                                expressSerialCode = DeliveryList.get(0).getExpressSerialCode();
                                // Stores this row's own pair on the button, so the click handler
                                // does not depend on the shared fields that later lookups
                                // overwrite.
                                logistics.setTag(new String[]{expressCompany, expressSerialCode});
                            } else {
                                logistics.setVisibility(View.GONE);
                            }
                        }

                        // Shown after any successful response, even when no delivery list or no
                        // usable entry was found.
                        if(topay!=null){
                            topay.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }
    /**
     * Holder type the base adapter is parameterised with. Its constructor only passes the row view
     * to BaseViewHolder, and binding reads views by id through getView rather than through these
     * fields.
     */
    public static class RecycleViewNew extends BaseViewHolder {
        TextView Specifications;
        TextView Count;
        TextView Price;
        TextView ProductName;
        TextView      orderCode;
        TextView      ordertype;
        TextView      orderAmount;
        TextView      orderStatus;
        TextView ProductCount;
        Button
                      topay;
        Button
                      logistics;
        Button
                      invaild;
        Button waitpay;


        public RecycleViewNew(View itemView) {
            super(itemView);
        }
    }
    /**
     * Stores the listener in countChangedListener, replacing any earlier one.
     */
    public void setProductsCountInfor(CartItemCountChangedListener listener) {
        countChangedListener = listener;
    }
}
