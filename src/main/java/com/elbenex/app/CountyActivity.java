/*
 * Lists the counties of one city and forwards the chosen county to ShippingAddressActivity. init
 * reads the flags and the province, city and cityId extras. It rebuilds the list from a JSON
 * string cached under "QueryCountyByCity" plus cityId, or calls load when that entry is missing,
 * empty or cannot be parsed. load queries the web service on a background thread. On success it
 * shows the counties and stores the raw response under the same key, so a later visit for that
 * city skips the network. When the service returns no county list, the activity opens the address
 * screen with province and city only.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elbenex.app.adapter.CountysAdapter;
import com.elbenex.app.bean.Countys;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.LruJsonCacheHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.ProvinceCityCountyWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountyActivity extends BaseActivity {

    Context context;
    String cityId;
    /**
     * init overwrites both defaults with getStringExtra, which yields null when the extra is
     * missing.
     */
    String province = "";
    String city = "";

    /**
     * Filled from intent extras in init. flag comes from the "zhuce" extra, and the others come
     * from extras of their own names.
     */
    boolean flag = false;
    boolean newMember = false;
    boolean cnewMember = false;
    boolean upgrade = false;

    @Bind(R.id.listView) ListView listView;
    CountysAdapter adapter;

    @Bind(R.id.view_dialog_loading)LinearLayout view_dialog_loading;
    LoadingView loadingView;

    LruJsonCacheHelper lruJsonCacheHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);
        ButterKnife.bind(this);
        setTitle("选择县区");
        enableBackPressed();
        context = this;
        init();
    }

    private void init() {
        flag = getIntent().getBooleanExtra("zhuce", false);
        newMember = getIntent().getBooleanExtra("newMember", false);
        cnewMember = getIntent().getBooleanExtra("cnewMember", false);
        upgrade = getIntent().getBooleanExtra("upgrade", false);
        loadingView = new LoadingView(view_dialog_loading);

        province = getIntent().getStringExtra("Province");
        city = getIntent().getStringExtra("City");
        cityId = getIntent().getStringExtra("cityId");

        // Use the cached county list for this city when present, otherwise fetch it
        lruJsonCacheHelper = new LruJsonCacheHelper();
        // A cached entry of length zero counts as missing, just like no entry, and leads to a
        // fetch.
        if (lruJsonCacheHelper.getJsonFromMemCache("QueryCountyByCity"+cityId) == null || lruJsonCacheHelper.getJsonFromMemCache("QueryCountyByCity"+cityId).length() == 0) {
            load();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(lruJsonCacheHelper.getJsonFromMemCache("QueryCountyByCity"+cityId));
                List<Countys> list = new ArrayList<Countys>();
                // Expects the shape that load caches, which is the whole response: an object whose
                // content field holds a Countys array.
                JSONObject content = jsonObject.getJSONObject("content");
                JSONArray jsonarr = content.getJSONArray("Countys");
                for (int i = 0; i < jsonarr.length(); i++) {
                    // These locals shadow the activity's city and province fields inside the loop.
                    // The fields themselves are not changed.
                    JSONObject city = jsonarr.getJSONObject(i);
                    String province = city.getString("Province");
                    String provinceId = city.getString("ProvinceId");
                    String c = city.getString("City");
                    String cId = city.getString("CityId");
                    String county = city.getString("County");
                    String countyId = city.getString("CountyId");
                    list.add(new Countys(province, c, county, countyId, provinceId, cId));
                }
                adapter = new CountysAdapter(list, context, 3);
                if (listView != null) {
                    listView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed cached JSON falls back to a network fetch. That fetch replaces the
                // cache entry only if it returns a county list.
                load();
            }
        }


        // Reads the adapter field at click time, so it uses whichever adapter the cache path or
        // load installed last. Only province, city and county names are passed on, not the ids
        // held in the Countys item.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ShippingAddressActivity.class);
                Countys item = (Countys) CountyActivity.this.adapter.getItem(position);
                intent.putExtra("Province", item.getProvince());
                intent.putExtra("City", item.getCity());
                intent.putExtra("County", item.getCounty());
                CountyActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * doInBackground makes the web call off the main thread. onPreExecute and onPostExecute run on
     * the main thread, so the loading panel and the list are only touched there.
     */
    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return new ProvinceCityCountyWebService().doQueryCountyByCity(cityId);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // The loading panel is hidden before any branch, so it closes on success and on
                // failure alike.
                loadingView.afterLoading();

                if (result.isSuccess()) {
                    // The path "content.Countys" matches the structure that the cache branch in
                    // init parses, so cached and fresh data give the same list.
                    List<Countys> countys = result.getResponseObjectList(Countys.class, "content.Countys");

                    if (countys != null) {
                        adapter = new CountysAdapter(countys, context, 3);
                        listView.setAdapter(adapter);
                        // Caching happens only when a county list came back. A response without
                        // one leaves the key unset, and the next visit fetches again.
                        lruJsonCacheHelper.addJsonToMemoryCache("QueryCountyByCity"+cityId, result.getResponseJSONObject().toString());

                    } else {
                        // With no county list, the address screen opens with province and city
                        // only and no County extra.
                        Intent intent = new Intent(context, ShippingAddressActivity.class);
                        intent.putExtra("Province", province);
                        intent.putExtra("City", city);
                        CountyActivity.this.startActivity(intent);
                    }
                } else {
                    // On a service failure, only the message is shown. The list keeps its previous
                    // state and nothing is cached.
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.execute();
    }

}
