/*
 * Lists the user's saved shipping addresses and opens ShippingAddressActivity to add one. The
 * fetch runs in onResume, so it repeats every time the screen returns to the foreground, including
 * after the add screen closes. load calls AddressWebService.doGetAddress off the UI thread. It
 * then installs a new MyAddressAdapter over the returned addresses, or removes the adapter so the
 * no-data view shows.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.adapter.MyAddressAdapter;
import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.AddressWebService;

import java.util.List;

public class MyAddressActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;

    MyAddressAdapter myAddressAdapter;

    @Bind(R.id.addAddress)
    RelativeLayout addAddress;

    Context context;

    List<MyAddress> myAddresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shipping_address);

        ButterKnife.bind(this);

        setTitle("我的收货地址");

        enableBackPressed();

        this.setLayoutLoadingClick();

        context = this;



    }

    @Override
    protected void onResume() {
        super.onResume();

        load();
    }

    /**
     * Public wrapper around the private load.
     */
    public void reLoad() {
        load();
    }

    @OnClick(R.id.addAddress)
    public void doAddress() {

        Intent intent = new Intent(this, ShippingAddressActivity.class);
        startActivity(intent);


    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            // The empty view is detached while loading so the no-data placeholder does not show
            // before results arrive; onPostExecute attaches it again.
            protected void onPreExecute() {
                super.onPreExecute();
                MyAddressActivity.this.listView.setEmptyView(null);
                loadingShow();
            }

            protected Result doInBackground(Void... params) {
                AddressWebService addressWebService = new AddressWebService();
                Result result = addressWebService.doGetAddress();
                return result;
            }

            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                MyAddressActivity.this.listView.setEmptyView(MyAddressActivity.this.findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    // Addresses are read from the content.Addresss path of the reply, and a fresh
                    // adapter replaces the old one on every load.
                    myAddresses = result.getResponseObjectList(MyAddress.class, "content.Addresss");

                    myAddressAdapter = new MyAddressAdapter(context, myAddresses);
                    MyAddressActivity.this.listView.setAdapter(MyAddressActivity.this.myAddressAdapter);

                } else {
                    // On failure the adapter is removed, leaving an empty list, so the placeholder
                    // attached above appears.
                    MyAddressActivity.this.listView.setAdapter(null);
                }


            }

        }.execute(new Void[0]);
    }


}
