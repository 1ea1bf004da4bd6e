/*
 * Lists the user's shipping addresses, one ListView row per address, showing consignee, phone,
 * full address and a default checkbox. Row actions call back into the hosting activity, which must
 * be a MyAddressActivity. Setting an address as default, or deleting it, runs an AddressWebService
 * call on a background task and then asks the activity to reload. Editing opens the shipping
 * address screen with the address passed as a Serializable extra. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.elbenex.app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elbenex.app.MyAddressActivity;
import com.elbenex.app.R;
import com.elbenex.app.ShippingAddressActivity;
import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AddressWebService;

import java.util.List;

public class MyAddressAdapter extends BaseAdapter   {

    private Context context;
    private List<MyAddress> list;

    public MyAddressAdapter(Context context, List<MyAddress> list)
    {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount()
    {
        return list.size();
    }

    @Override
    public MyAddress getItem(int position)
    {
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2)
    {
        ViewHolder holder;
        if (view != null)
        {
            // A recycled row already carries its holder from its first inflation, so no lookups
            // are repeated.
            holder = (ViewHolder) view.getTag();
        }
        else
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_list_address, arg2, false);
            holder = new ViewHolder();

            holder.Consignee = (TextView) view.findViewById(R.id.Consignee);
            holder.MobilePhone = (TextView) view.findViewById(R.id.MobilePhone);
            holder.Address = (TextView) view.findViewById(R.id.Address);
            holder.TheEditor = (TextView) view.findViewById(R.id.TheEditor);
            holder.Delete = (TextView) view.findViewById(R.id.Delete);
            holder.IsDefault=(CheckBox) view.findViewById(R.id.IsDefault);
            view.setTag(holder);
        }
        final MyAddress myAddress = getItem(position);
        //复选框点击事件
        holder.IsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload is requested right after the background call starts, without waiting
                // for its result.
                setIsDefault(myAddress.getAddressId());
                reload();
            }
        });
        //监听器
        holder.Delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a confirmation dialog. The positive button deletes and reloads, and the
                // negative one only dismisses the dialog.
                DialogHelper.confirm(context, "是", "否",
                        0, "提示", "是否要删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A delete reloads here and again when the background delete
                                // completes in onPostExecute.
                                setDelect(myAddress.getAddressId());
                                reload();
                            }
                        }, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });


            }
        });

        holder.TheEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShippingAddressActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole MyAddress object, which must be Serializable for
                // putSerializable to accept it.
                bundle.putSerializable("address", list.get(position));
               intent.putExtras(bundle);
                context.startActivity(intent);


            }
        });

        holder.Consignee.setText(myAddress.getConsignee());
        holder.MobilePhone.setText(myAddress.getMobilePhone());
        // The four parts are joined with no separator, and a null part appears as the text null.
        holder.Address.setText(myAddress.getProvince() + myAddress.getCity() + myAddress.getCounty() + myAddress.getAddress());

        //是否勾选
        Boolean isDefult=(Boolean.parseBoolean(myAddress.getIsDefault()));
        // parseBoolean is true only for the text true, in any letter case. Null or any other value
        // counts as not default.
        if (isDefult){
            holder.IsDefault.setChecked(true);
            // A default address cannot be clicked, so the only way to change the default is to
            // tick another row.
            holder.IsDefault.setClickable(false);
            holder.IsDefault.setText("默认地址");
            holder.IsDefault.setTextColor(Color.RED);
        }else if (isDefult==false){
            holder.IsDefault.setChecked(false);
            holder.IsDefault.setClickable(true);
            holder.IsDefault.setText("设为默认");
            holder.IsDefault.setTextColor(Color.BLACK);
        }
        return view;
    }

    //通过接口设为默认地址
    private void setIsDefault(final String id){
        // The result of the set-default call is not inspected. The default shown comes from the
        // activity's reload.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... Void) {
                   AddressWebService addressWebService=new AddressWebService();
                return addressWebService.doSetDefault(id);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
            }
        }.execute();
    }

    /**
     * Runs the delete on the default AsyncTask executor, then reloads through the activity
     * whatever the outcome.
     */
    private void setDelect(final String id){
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... Void) {
                AddressWebService addressWebService=new AddressWebService();
                Result result=addressWebService.doDelete(id);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                ((MyAddressActivity)context).reLoad();
            }
        }.execute();
    }
    /**
     * Casts the context, so the adapter must be created with a MyAddressActivity or a
     * ClassCastException is thrown on first use.
     */
    private void reload() {
        ((MyAddressActivity)context).reLoad();
    }

     /**
      * Holds the six child views of one row, looked up once when the row is inflated.
      */
     class ViewHolder
    {
         CheckBox IsDefault;
         TextView Consignee;
         TextView MobilePhone;
         TextView Address;
         TextView TheEditor;
         TextView Delete;
    }


}
