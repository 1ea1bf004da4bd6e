/*
 * Shows a list of provinces and, when one is tapped, opens CityActivity with that province's id.
 * The list comes from an in-memory JSON cache under the key "QueryProvince" when that entry is
 * present and non-empty. Otherwise it comes from a background web service call, whose whole
 * response is then cached under the same key. Five boolean flags read from the launching intent
 * are carried unchanged to CityActivity, so whatever started this screen keeps its mode through
 * the next step.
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
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.ProvinceCityCountyWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvinceActivity extends BaseActivity {

    LoadingView loadingView;
    ListView listView;
    LinearLayout view_dialog_loading;

    CountysAdapter adapter;

    LruJsonCacheHelper lruJsonCacheHelper;
    /**
     * Set from the "zhuce" extra; it and the four flags below are only forwarded in the click
     * intent and never drive decisions here.
     */
    boolean flag = false;
    boolean newMember = false;
    boolean cnewMember = false;
    boolean upgrade = false;
    boolean bankCard = false;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citys);
        ButterKnife.bind(this);

        setTitle("选择省份");
        enableBackPressed();

        context = this;
        loadingView = new LoadingView(view_dialog_loading);
        lruJsonCacheHelper = new LruJsonCacheHelper();
        flag = getIntent().getBooleanExtra("zhuce", false);
        newMember = getIntent().getBooleanExtra("newMember", false);
        cnewMember = getIntent().getBooleanExtra("cnewMember", false);
        upgrade = getIntent().getBooleanExtra("upgrade", false);
        bankCard = getIntent().getBooleanExtra("bankCard", false);

        // A null or empty cached string counts as a miss and triggers the network load.
        if (lruJsonCacheHelper.getJsonFromMemCache("QueryProvince") != null
                && lruJsonCacheHelper.getJsonFromMemCache("QueryProvince").length() != 0) {
            try {
                JSONObject jsObj = new JSONObject(lruJsonCacheHelper.getJsonFromMemCache("QueryProvince"));
                List<Countys> result = new ArrayList<>();
                // Expects the cached text to have the shape of the full service response, with
                // content.Provinces holding objects that carry Province and ProvinceId, because
                // load() stores getResponseJSONObject().toString() under this key.
                JSONArray jsArray = jsObj.getJSONObject("content").getJSONArray("Provinces");
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject jo = jsArray.getJSONObject(i);
                    String aName = jo.getString("Province");

                    String aId = jo.getString("ProvinceId");
                    // Only the name and id are filled; the remaining four constructor arguments
                    // are empty strings.
                    Countys countys = new Countys(aName, "", "", "", aId, "");
                    result.add(countys);

                }
                adapter = new CountysAdapter(result, context, 1);
                if (listView != null) {
                    listView.setAdapter(adapter);
                }

            } catch (JSONException e) {
                // A malformed or differently shaped cache entry falls back to a fresh load instead
                // of leaving the list empty.
                e.printStackTrace();
                load();
            }
        } else {
            load();
        }
        // The listener is attached right away even when load() fills the adapter later; positions
        // index into whichever adapter was last set.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, CityActivity.class);
                intent.putExtra("provinceId", adapter.getItem(position).getProvinceId());
                intent.putExtra("zhuce", flag);
                intent.putExtra("newMember", newMember);
                intent.putExtra("cnewMember", cnewMember);
                intent.putExtra("upgrade", upgrade);
                intent.putExtra("bankCard", bankCard);

                startActivity(intent);
            }
        });
    }

    /**
     * Fetches provinces off the main thread. The loading view is shown in onPreExecute and hidden
     * in onPostExecute before the result is checked, so it is hidden on success and failure alike.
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
                return new ProvinceCityCountyWebService().doQueryProvince();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    // Reads the same content.Provinces path that the cache branch parses, then
                    // replaces the adapter.
                    List<Countys> resultList = result.getResponseObjectList(Countys.class, "content.Provinces");
                    adapter = new CountysAdapter(resultList, context, 1);
                    if (listView != null) {
                        listView.setAdapter(adapter);
                    }
                    // Caches the raw response after the list is shown, so the cache branch in
                    // onCreate can use it while the cache still holds the entry.
                    lruJsonCacheHelper.addJsonToMemoryCache("QueryProvince", result.getResponseJSONObject().toString());
                } else {
                    // On failure no adapter is set, and the service message is shown in a dialog.
                    DialogHelper.alert(context, result.getMessage());
                }
            }

        }.execute();
    }
}
