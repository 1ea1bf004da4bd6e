/*
 * Lets the user pick a delivery address and returns it to the caller. Every onResume calls load(),
 * which fetches the member's addresses on a background thread and sets a new adapter over the
 * result, so the list is refreshed each time the screen returns. Tapping a row returns that
 * address under the key "address" with result code 2 and closes the activity. toAddress() opens
 * MyAddressActivity once an adapter exists, and ShippingAddressActivity otherwise.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.elbenex.app.adapter.SelectAddressAdapter;
import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Result;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.AddressWebService;

import java.util.List;

public class SelectAddressActivity extends BaseActivity{

    ListView listView;
    LinearLayout view_dialog_loading;

    SelectAddressAdapter   selectAddressAdapter;

    Context context;
    LoadingView loadingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        setTitle("选择收货地址");
        enableBackPressed();
        context = SelectAddressActivity.this;
        loadingView=new LoadingView(view_dialog_loading);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // putSerializable needs a Serializable, so the adapter's item type must implement
                // it; the caller reads the item back from the extras under "address".
                bundle.putSerializable("address",selectAddressAdapter.getItem(position));
                intent.putExtras(bundle);
                setResult(2,intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
                listView.setEmptyView(null);
            }

            @Override
            protected Result doInBackground(Void... params) {
                AddressWebService addressWebService = new AddressWebService();
                Result result = addressWebService.doGetAddress();
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                // The no-data view is attached only after loading ends, so it does not show while
                // the request runs. On failure the existing adapter, if any, is kept.
                listView.setEmptyView(findViewById(R.id.view_list_no_data));
                if (result.isSuccess()) {
                    List<MyAddress> list = result.getResponseObjectList(MyAddress.class, "content.Addresss");
                    selectAddressAdapter = new SelectAddressAdapter(SelectAddressActivity.this, list);
                    listView.setAdapter(selectAddressAdapter);
                }
            }
        }.execute();
    }




    public void toAddress(){
        // An adapter exists only after a successful load, even one that returned an empty list, so
        // the choice depends on that and not on how many addresses there are.
        if(selectAddressAdapter!=null) {
            startActivity(new Intent(this, MyAddressActivity.class));
        }else{
            startActivity(new Intent(this,ShippingAddressActivity.class));
        }
    }
}
