/*
 * Lists the cities of one province and forwards the chosen city to the next step of the address
 * flow. onCreate reads the province id and several boolean flow flags from the intent. It then
 * fills the list either from an in-memory JSON cache keyed by "QueryCityByProvince" plus the id
 * or, when nothing usable is cached, from the web service through load. A successful fetch is
 * written back to the cache, so reopening the same province skips the network. Selecting a row
 * starts BankCardActivity when bankCard is set, otherwise CountyActivity, and passes the city and
 * the flags along.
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

import com.elbenex.app.adapter.CountysAdapter;
import com.elbenex.app.bean.Countys;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.LruJsonCacheHelper;
import com.elbenex.app.newhjswapp.activitynew.BankCardActivity;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.ProvinceCityCountyWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择市
 */
public class CityActivity extends BaseActivity {
    ListView listView;
    CountysAdapter adapter;
    LoadingView loadingView;
    LinearLayout view_dialog_loading;
    Context context;
    String provinceId;
    LruJsonCacheHelper lruJsonCacheHelper;
    /**
     * These flags are only carried through: each is read from the intent with a default of false
     * and passed unchanged to the next screen. The exception is bankCard, which chooses that
     * screen and is not forwarded.
     */
    boolean flag = false;       //判断是否是注册的接口
    boolean newMember = false;
    boolean cnewMember = false;
    boolean upgrade = false;
    boolean bankCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);
        ButterKnife.bind(this);
        setTitle("选择城市");
        enableBackPressed();
        context = this;
        flag = getIntent().getBooleanExtra("zhuce", false);
        newMember = getIntent().getBooleanExtra("newMember", false);
        cnewMember = getIntent().getBooleanExtra("cnewMember", false);
        upgrade = getIntent().getBooleanExtra("upgrade", false);
        bankCard = getIntent().getBooleanExtra("bankCard", false);
        loadingView = new LoadingView(view_dialog_loading);
        provinceId = getIntent().getStringExtra("provinceId");

        //判断有无缓存
        lruJsonCacheHelper = new LruJsonCacheHelper();
        // The cache is used only when an entry exists and is non-empty; a cached string that fails
        // to parse falls back to load.
        if (lruJsonCacheHelper.getJsonFromMemCache("QueryCityByProvince" + provinceId) !=null && lruJsonCacheHelper.getJsonFromMemCache("QueryCityByProvince" + provinceId).length() != 0) {
            try {
                JSONObject jsonObject = new JSONObject(lruJsonCacheHelper.getJsonFromMemCache("QueryCityByProvince" + provinceId));
                List<Countys> list = new ArrayList<>();
                // Expects the same shape the service returns: an object whose content.Citys array
                // holds entries with Province, ProvinceId, City and CityId. The two middle Countys
                // constructor arguments are passed as empty strings.
                JSONArray jsonArray = jsonObject.getJSONObject("content").getJSONArray("Citys");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String Province = object.getString("Province");
                    String ProvinceId = object.getString("ProvinceId");
                    String City = object.getString("City");
                    String Cityid = object.getString("CityId");
                    list.add(new Countys(Province, City, "", "", ProvinceId, Cityid));
                }
                adapter = new CountysAdapter(list, context, 2);
                if (listView != null) {
                    listView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                load();
            }
        } else {
            load();
        }

        // The listener is attached right away, even while load is still running. Until the fetch
        // finishes the list has no adapter, so there are no rows to click.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                if (bankCard) {
                    intent = new Intent(context, BankCardActivity.class);
                } else {
                    intent = new Intent(context, CountyActivity.class);
                }

                intent.putExtra("Province", adapter.getItem(position).getProvince());
                intent.putExtra("City", adapter.getItem(position).getCity());
                intent.putExtra("cityId", adapter.getItem(position).getCityId());
                intent.putExtra("zhuce", flag);
                intent.putExtra("newMember", newMember);
                intent.putExtra("cnewMember", cnewMember);
                intent.putExtra("upgrade", upgrade);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the province's cities on a background thread while the loading overlay is shown. On
     * success it rebuilds the adapter from the content.Citys path and caches the full response
     * JSON under the same key the cache check reads. On failure it shows the server's message in a
     * dialog.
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
                Result result = new ProvinceCityCountyWebService().doQueryCityByProvince(provinceId);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    List<Countys> list = result.getResponseObjectList(Countys.class, "content.Citys");
                    adapter = new CountysAdapter(list, context, 2);
                    listView.setAdapter(adapter);

                    lruJsonCacheHelper.addJsonToMemoryCache("QueryCityByProvince" + provinceId, result.getResponseJSONObject().toString());

                } else {
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.execute();
    }
}
