/*
 * Screen that creates or edits a shipping address and sends it to AddressWebService. On start, the
 * form is filled from a MyAddress passed as the "address" extra, or else from the stored FULL_NAME
 * and PHONE preferences. The region comes in separately: toSelect opens ProvinceActivity, and
 * onNewIntent reads Province, City and County extras into the s* fields. toSave first runs
 * doValidation, which also copies the form into those fields, then posts them on a background
 * AsyncTask and shows the server's message.
 */
package com.elbenex.app;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.MyAddress;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.ProvinceCityDistrictControl;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.webservice.AddressWebService;

import java.io.Serializable;

public class ShippingAddressActivity extends BaseActivity {

    EditText Consignee;
    EditText MobilePhone;
    EditText Address;
    TextView btn_selectAddress;
    Switch IsDefault;
    LinearLayout layout_select_address;

    Context context;

    /**
     * sAddressId stays "" for a new address and is set only from a passed MyAddress. Together with
     * the other s* fields it is what toSave sends.
     */
    String sAddressId ="";
    String sConsigness= "";
    String sAddress= "";
    String sMobilePhone= "";
    String sProvince= "";
    String sCity= "";
    String sCounty= "";
    boolean sIsDefault= false;

    ProvinceCityDistrictControl provinceCityDistrictControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);

        // Must follow setContentView so the views exist, and must run before initTheEitor, which
        // writes into the bound fields.
        ButterKnife.bind(this);

        setTitle("添加收货地址");

        enableBackPressed();

		// Set before initTheEitor because its new-address branch reads preferences through
		// context.
		context = this;

        provinceCityDistrictControl = new ProvinceCityDistrictControl();

        initTheEitor();
    }

    private void initTheEitor() {
        // A non-null extra means an existing address is being edited. Without one, the screen adds
        // a new address.
        Serializable _serAddress = this.getIntent().getSerializableExtra("address");
        if (_serAddress != null) {
            MyAddress ma= (MyAddress) _serAddress;

            sAddressId= ma.getAddressId();
            Consignee.setText(ma.getConsignee());
            MobilePhone.setText(ma.getMobilePhone());
            Address.setText(ma.getAddress());
            // The label joins the parts with no separator, so "A", "B" and "C" show as "ABC".
            btn_selectAddress.setText(ma.getProvince() + ma.getCity() + ma.getCounty());
            sProvince= ma.getProvince();
            sCity= ma.getCity();
            sCounty= ma.getCounty();
            // parseBoolean gives true only for "true" in any letter case. Null or any other text
            // leaves the switch off.
            if (Boolean.parseBoolean(ma.getIsDefault())) {
                IsDefault.setChecked(true);
            } else {
                IsDefault.setChecked(false);
            }
        } else {
            // Both reads default to "", so a missing preference leaves the field empty.
            String sFULL_NAME= SharedPreferencesHelper.read(context, "FULL_NAME", "");
            String sPHONE= SharedPreferencesHelper.read(context, "PHONE", "");
            Consignee.setText(sFULL_NAME);
            MobilePhone.setText(sPHONE);
        }
    }

    /**
     * Only starts the picker. The chosen region is read back in onNewIntent from whatever new
     * intent this activity receives.
     */
    public void toSelect() {
        try {
            Intent intent = new Intent(context, ProvinceActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toSave() {
        if (!doValidation())
            return;

        // doInBackground reads the s* fields on a worker thread at the time it runs. They were
        // filled by doValidation just before.
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                AddressWebService webService = new AddressWebService();
                // sIsDefault+"" sends the switch state as the text "true" or "false".
                return webService.doSave(
                        sAddressId,
                        sConsigness,
                        sAddress,
                        sMobilePhone,
                        sProvince,
                        sCity,
                        sCounty,
                        sIsDefault+"");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On success alertFinishtoResult is used. On failure only a dialog is shown and
                // the screen stays open for another try.
                if (result.isSuccess()) {
                    DialogHelper.alertFinishtoResult(context, result.getMessage());
                } else {
                    DialogHelper.alert(context, result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * Checks run in order, and the first failure shows its dialog and returns false before any
     * form value is copied into the s* fields.
     */
    private boolean doValidation() {

        // Counts characters, so a one-character name fails and a two-character name passes.
        if (Consignee.getText().length() < 2) {
            DialogHelper.alert(this, "收货人姓名长度不能小于2位!");
            return false;
        }

        if (MobilePhone.getText().length() == 0) {
            DialogHelper.alert(this, "手机号码不能为空!");
            return false;
        }

        // A picker result without "Province", or a saved address without one, leaves it null,
        // which counts as empty here.
        if (sProvince == null || sProvince.length() == 0) {
            DialogHelper.alert(this, "收货地区不能为空!");
            return false;
        }

        // Detailed address must be at least 5 characters; 4 fails.
        if (Address.getText().length() < 5) {
            DialogHelper.alert(this, "详情地址长度不能小于5位!");
            return false;
        }

        // sProvince is already known non-null here. City and county can still be null from the
        // picker or a saved address, and are turned into "" before sending.
        sProvince= sProvince== null? "": sProvince;
        sCity= sCity== null? "": sCity;
        sCounty= sCounty== null? "": sCounty;

        sConsigness= Consignee.getText().toString();
        sMobilePhone= MobilePhone.getText().toString();
        sAddress= Address.getText().toString();
        // The switch state is read only at save time, so toggling it needs no listener.
        sIsDefault= IsDefault.isChecked();

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one rather than the one
        // that started the activity.
        setIntent(intent);
        sProvince= intent.getStringExtra("Province");
        sCity= intent.getStringExtra("City");
        sCounty= intent.getStringExtra("County");

        // County is optional. Without this, string concatenation would show a missing county as
        // the text "null" in the label.
        sCounty= sCounty== null? "": sCounty;

        // If Province or City is missing or empty, the label keeps its old text while the fields
        // still hold the new values.
        if (sProvince == null || sCity == null || sProvince.length()== 0 || sCity.length()== 0) {
            return;
        }

        btn_selectAddress.setText(sProvince + sCity + sCounty);
    }

}
