/*
 * Renders orders from one flat list in which each AllOrderList entry is a head (type 1), a product
 * line (type 2) or a foot (type 3), each with its own layout. A foot row reads five "0"/"1" status
 * flags to decide which buttons to show. It may start background tasks: a delivery lookup that
 * reveals the logistics button and stores the courier data in the button's tag, and a cancellation
 * that picks a web service by order type and then asks the hosting TopLayoutActivity to refresh.
 * Clicks on rows go to the ItemClickListener passed to setItemOnClickListener, and add-to-cart
 * goes through App.add.
 */
package com.elbenex.app.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.App;
import com.elbenex.app.LogisticsActivity;
import com.elbenex.app.PayActivity;
import com.elbenex.app.R;
import com.elbenex.app.TopLayoutActivity;
import com.elbenex.app.bean.AllOrderList;
import com.elbenex.app.bean.CartItem;
import com.elbenex.app.bean.DeliveryOrders;
import com.elbenex.app.bean.OrderList;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.listener.CartItemCountChangedListener;
import com.elbenex.app.webservice.DeliveryOrderWebService;
import com.elbenex.app.webservice.OrderWebService;
import com.elbenex.app.webservice.RenewalWebService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; an entry with any other type yields 0, for
     * which onCreateViewHolder returns null.
     */
    private final int HEAD = 1;
    private final int ITEM = 2;
    private final int FOOT = 3;
    private Activity context;
    List<OrderList> orderList= new ArrayList<>();
    private List<AllOrderList> dataList = new ArrayList<>();
    private ItemClickListener listener;
    Products products;
    CartItem cartItem;
    /**
     * One service instance per adapter, shared by every background task this adapter starts.
     */
    RenewalWebService renewalWebService = new RenewalWebService();
    DeliveryOrderWebService deliveryorderWebService = new DeliveryOrderWebService();
    OrderWebService orderWebService = new OrderWebService();
    /**
     * Replaced by each successful delivery lookup, so it holds only the most recently finished
     * result, not the data of any particular row.
     */
    List<DeliveryOrders> DeliveryList = null;
    App app;
    /**
     * The context must be an Activity whose Application is an App, because the cart button below
     * calls App.add through this reference.
     */
    public RecycleViewAdapter(List<AllOrderList> dataList, Activity context) {
        this.dataList = dataList;
        this.context=context;
        this.orderList = orderList;
        app = new App();
        app = (App)context.getApplication();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case HEAD:
                return  new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head,parent,false));
            case ITEM:
                return  new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item,parent,false));
            case FOOT:
                return  new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot,parent,false));
        }

        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder  viewHolder= (ViewHolder) holder;
        // Each holder stays bound to one position instead of being reused. Foot binding only ever
        // makes buttons visible, and delivery lookups finish later, so a reused holder could keep
        // another order's buttons or receive another row's late result.
        viewHolder.setIsRecyclable(false);
        if (getItemViewType(position)==HEAD){
            ((TextView)( viewHolder.getView(R.id.orderCode))).setText(dataList.get(position).getOrderCode());
            ((TextView)( viewHolder.getView(R.id.ordertype))).setText(dataList.get(position).getOrderTypeName()+":");
            ((TextView)( viewHolder.getView(R.id.orderStatus))).setText(dataList.get(position).getStatus());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position used here is the one captured when this row was bound.
                    listener.headItemClick(position);
                }
            });
        }else if(getItemViewType(position)==ITEM){
            ((TextView)( viewHolder.getView(R.id.ProductName))).setText(dataList.get(position).getProductName());
            ((TextView)( viewHolder.getView(R.id.Specifications))).setText(dataList.get(position).getSpecification());
            ((TextView)( viewHolder.getView(R.id.Count))).setText("×" + dataList.get(position).getQty());
            ((TextView)( viewHolder.getView(R.id.Price))).setText("¥"+dataList.get(position).getUnitPrice());
            // Picasso loads the thumbnail into the SimpleDraweeView, treating it as an ordinary
            // ImageView.
            Picasso.with(context).load(dataList.get(position).getThumbImage()).into((SimpleDraweeView)( viewHolder.getView(R.id.productImage)));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.itemClick(position);
                }
            });
        }else if (getItemViewType(position)==FOOT){


            // An unpaid, valid, undelivered, unreceived, unrolled-back order shows the pay and
            // cancel buttons. The flags are compared as strings, so a null flag throws
            // NullPointerException while binding.
            if (dataList.get(position).getIsPayed().equals("0")&&dataList.get(position).getIsValid().equals("1")&&dataList.get(position).getIsDelivery().equals("0")
                    &&dataList.get(position).getIsReceived().equals("0")&&dataList.get(position).getIsRollBack().equals("0")){
                ((Button)( viewHolder.getView(R.id.waitpay))).setVisibility(View.VISIBLE);
                ((Button)( viewHolder.getView(R.id.invaild))).setVisibility(View.VISIBLE);

            }else if (dataList.get(position).getIsPayed().equals("1")&&dataList.get(position).getIsValid().equals("1")&&dataList.get(position).getIsDelivery().equals("1")
                    &&dataList.get(position).getIsReceived().equals("0")&&dataList.get(position).getIsRollBack().equals("0")){

                // For an order that is paid and shipped but not yet received, no button is forced
                // visible here; the delivery lookup alone decides whether logistics appears.
                loaddelivery(dataList.get(position).getDeliveryOrderCode(),((Button)( viewHolder.getView(R.id.logistics))));


            }else if(dataList.get(position).getIsPayed().equals("1")&&dataList.get(position).getIsValid().equals("1")&&dataList.get(position).getIsDelivery().equals("1")
                    &&dataList.get(position).getIsReceived().equals("1")&&dataList.get(position).getIsRollBack().equals("0")){

                ((Button)( viewHolder.getView(R.id.topay))).setVisibility(View.VISIBLE);
                // For a received order, the add-to-cart button ("topay") is shown along with the
                // logistics lookup. Flag combinations other than these three leave the buttons as
                // the layout inflated them.
                loaddelivery(dataList.get(position).getDeliveryOrderCode(),((Button)( viewHolder.getView(R.id.logistics))));
            }
            ((Button)( viewHolder.getView(R.id.topay))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("TGA","````````````````");
                    // Adds this row's product code to the cart kept in App, then confirms with a
                    // short toast.
                    app.add(dataList.get(position).getProductCode());
                    Toast.makeText(context,"加入购物车成功",Toast.LENGTH_SHORT).show();

                }
            });
            ((Button)( viewHolder.getView(R.id.invaild))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Nothing is cancelled until the user confirms; the negative button only
                    // dismisses the dialog.
                    DialogHelper.confirm(context,"提示", "是否取消订单", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // Order type 1 is cancelled through the order service and
                                    // types 4 and 8 through the renewal service; a confirmed
                                    // cancel on any other type does nothing.
                                    if (dataList.get(position).getOrderType()==1){
                                        Invalid2(dataList.get(position).getOrderId(),dataList.get(position).getTag());
                                    }
                                    else if(dataList.get(position).getOrderType()==4||dataList.get(position).getOrderType()==8){
                                        Invalid(dataList.get(position).getOrderId(),dataList.get(position).getTag());
                                    }

                                }
                            },new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                }
            });

            ((Button)( viewHolder.getView(R.id.logistics))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,LogisticsActivity.class);

                    // Reads the express data that this row's delivery lookup stored on the button.
                    String[] express = (String[]) v.getTag();
                    // If the delivery lookup has not finished, the tag is still null and empty
                    // strings are passed instead of failing.
                    intent.putExtra("ExpressCompany",express != null ? express[0] : "");
                    intent.putExtra("ExpressSerialCode",express != null ? express[1] : "");
                    intent.putExtra("ProductName",dataList.get(position).getProductName());
                    intent.putExtra("Image",dataList.get(position).getThumbImage());
                    // Quantity and unit price are sent as strings, built by concatenating with "".
                    intent.putExtra("Count",""+dataList.get(position).getQty());
                    intent.putExtra("Price",""+dataList.get(position).getUnitPrice());
                    intent.putExtra("Specification",dataList.get(position).getSpecification());
                    context.startActivity(intent);
                }
            });
            ((Button)( viewHolder.getView(R.id.waitpay))).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // PayActivity expects its own order-type codes: 1 maps to 1, 4 to 2, 8 to 3,
                    // and anything else to 0. For example, an order of type 8 opens payment with
                    // OrderType 3.
                    int OrderType;
                    if(dataList.get(position).getOrderType()==1) {
                        OrderType=1;
                    }else if (dataList.get(position).getOrderType()==4){
                        OrderType=2;
                    }else if (dataList.get(position).getOrderType()==8){
                        OrderType=3;
                    }else {
                        OrderType = 0;
                    }
                    Intent intent = new Intent(context, PayActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("OrderId",dataList.get(position).getOrderId());
                    bundle.putInt("OrderType",OrderType);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
            ((TextView)( viewHolder.getView(R.id.ProductCount))).setText("共"+dataList.get(position).getQtyCount()+"件商品"+" 总计: ");
            ((TextView)( viewHolder.getView(R.id.orderAmount))).setText("￥"+dataList.get(position).getTotalAmount());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The foot row itself is clickable; the buttons above handle their own taps
                    // first.
                    listener.footItemClick(position);
                }
            });
        }
    }
    /**
     * Cancels a renewal-type order by calling the renewal service on a background thread. The
     * result is handled on the UI thread: success shows a dialog and calls refresh(tag) on the
     * host, and failure shows an error dialog. A null result or a host that is not a
     * TopLayoutActivity throws inside the try, which also ends in the failure dialog.
     */
    private void Invalid(final String renewalIds, final int tag) {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result doInBackground(Void... params) {
                return renewalWebService.doInvalidOrder(renewalIds,false);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        DialogHelper.alert(context, "取消订单成功！");
                        ((TopLayoutActivity) context).refresh(tag);

                    } else {
                        DialogHelper.alert(context, "取消订单失败！");

                    }
                } catch (Exception ex) {
                    DialogHelper.alert(context, "取消订单失败！");
                    ex.printStackTrace();
                }
            }
        }.execute();
    }
    /**
     * Works like Invalid but uses the order service, and after the host refreshes it also rebinds
     * every row with notifyDataSetChanged.
     */
    private void Invalid2(final String orderId, final int tag) {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Result doInBackground(Void... params) {
                return orderWebService.doInvalidOrder(orderId,false);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {

                    if (result.isSuccess()) {
                        DialogHelper.alert(context, "取消订单成功！");
                        ((TopLayoutActivity) context).refresh(tag);
                        notifyDataSetChanged();
                    } else {
                        DialogHelper.alert(context, "取消订单失败！");
                    }
                } catch (Exception ex) {
                    DialogHelper.alert(context, "取消订单失败！");
                    ex.printStackTrace();
                }
            }
        }.execute();
    }
    /**
     * These fields are overwritten by every lookup that succeeds; the values for each row live in
     * its logistics button's tag.
     */
    String expressCompany = "";
    String expressSerialCode = "";

    /**
     * Looks up the delivery orders for a code off the UI thread and uses only the first one. The
     * button stays hidden unless that entry has a non-empty serial code and both IsAudited and
     * IsValid parse as true. Boolean.parseBoolean accepts only "true" in any letter case, so "1"
     * counts as false.
     */
    private void loaddelivery(final String code, final View view){
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                return deliveryorderWebService.doGetDeliveryOrder(code);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                Log.i("test",""+result.isSuccess());
                try {
                    if (result.isSuccess()) {
                        // The entities are read from the "content.DeliveryOrders" path of the
                        // response.
                        List<DeliveryOrders> entitys = result.getResponseObjectList(DeliveryOrders.class, "content.DeliveryOrders");
                        if (entitys != null) {
                            DeliveryList = new ArrayList<DeliveryOrders>();
                            DeliveryList.addAll(entitys);

                            // For example, serial "ABC123" with IsAudited "True" and IsValid
                            // "true" shows the button and tags it with the company and "ABC123".
                            // An empty list makes get(0) throw.
                            if (DeliveryList.get(0).getExpressSerialCode() == null || DeliveryList.get(0).getExpressSerialCode().isEmpty()
                                    || !Boolean.parseBoolean(DeliveryList.get(0).getIsAudited()) || !Boolean.parseBoolean(DeliveryList.get(0).getIsValid())) {
                                view.setVisibility(View.GONE);
                            } else {
                                view.setVisibility(View.VISIBLE);
                                expressCompany = DeliveryList.get(0).getExpressCompany();
                                expressSerialCode = DeliveryList.get(0).getExpressSerialCode();
                                // The tag is a two-element array, company then serial, which the
                                // logistics click handler reads back.
                                view.setTag(new String[]{expressCompany, expressSerialCode});
                            }

                        }

                    }
                } catch (Exception ex) {

                }
            }
        }.execute();

    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type field chooses the layout: 1 for head, 2 for item, 3 for foot.
        switch (dataList.get(position).getType()){
            case 1:
                return HEAD;
            case 2:
                return ITEM;
            case 3:
                return FOOT;

        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }




    /**
     * Must be set before any row is clicked, because every row click handler calls this listener
     * directly.
     */
    public void setItemOnClick(ItemClickListener listener){
        this.listener=listener;
    }
    public interface ItemClickListener{
        void itemClick(int possition);
        void headItemClick(int possition);
        void footItemClick(int possition);
    }
    CartItemCountChangedListener countChangedListener;
    public void setProductsCountInfor(CartItemCountChangedListener onClickListener) {
        this.countChangedListener = onClickListener;
    }



    /**
     * Caches child views by id so repeated getView calls skip the search through the view tree.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        private SparseArray<View> views;
        public ViewHolder(View view)
        {
            super(view);
            views = new SparseArray<View>();
        }
        /**
         * 通过viewId获取控件
         */
        public <T extends View> T getView(int viewId) {
            // The first call for an id runs findViewById and stores the view; later calls for the
            // same id return the cached one.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // The cast is unchecked, so asking for the wrong view type fails only where the caller
            // uses the result.
            return (T) view;
        }
    }


}
