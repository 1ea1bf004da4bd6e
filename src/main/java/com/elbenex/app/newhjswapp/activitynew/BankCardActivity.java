/*
 * Collects a new bank card's details and submits them. onCreate binds the views, shows the stored
 * member code and starts loading the bank list in the background. Tapping the bank field opens a
 * single-choice dialog over that list, and the province button starts ProvinceActivity.
 * onNewIntent reads Province and City extras from any intent redelivered to this activity. toSave
 * validates the form and copies the fields into bankCard, and loadBandCardSave then posts toJson()
 * on a worker thread, going back to BankCardListActivity on success.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.ProvinceActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.newhjswapp.beannew.MyBankCard;
import com.elbenex.app.webservice.BankCardWebService;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardActivity extends BaseActivity {

    TextView MemberCode;
    /*开户银行*/
    TextView BankName;
    LinearLayout layoutSelectBankName;
    TextView btnSelectProvinces;
    EditText BankBranchName;
    EditText BankAccountName;
    EditText BankAccountNumber;
    TextView btnSave;
    Context context;
    /**
     * Trimmed copies that doValidation fills once the form passes; toSave reads the views
     * directly, not these.
     */
    String sBankName = "";
    String sBankBranchName = "";
    String sBankAccountName = "";
    String sBankAccountNumber = "";
    /**
     * Set only by onNewIntent and copied into bankCard as they are; they become null if an
     * incoming intent lacks the extras.
     */
    String sProvince = "";//省
    String sCity = "";//市
    String sBankCardId = "";
    /**
     * Used for the bank-list load; loadBandCardSave creates its own instance.
     */
    BankCardWebService service=new BankCardWebService();
    /**
     * Bank names from the server, filled by loadDictionarys; null until a load succeeds with a
     * non-null list.
     */
    String[] mBankName = null;
    /**
     * Index of the confirmed bank in mBankName, -1 until the user confirms one; doValidation uses
     * it to require a bank.
     */
    int selectBankNameType = -1;
    /**
     * Pending choice while the dialog is open; it is copied into selectBankNameType only on the
     * positive button, so cancelling keeps the earlier choice.
     */
    int selectBankNameItem = -1;
    /**
     * Built by toSave just before the background save and read by toJson on the worker thread.
     */
    MyBankCard bankCard=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        setTitle("添加银行卡");
        enableBackPressed();
        context=this;
        setLayoutLoadingClick();
        loadDictionarys();
        // Shows the code saved under MEMBER_CODE, or an empty string when none is stored.
        MemberCode.setText(SharedPreferencesHelper.read(context,"MEMBER_CODE",""));
    }
    /**
     * Click target for both BankName and btnSelectProvinces; any other id falls through the switch
     * and does nothing.
     */
    public void seltctAddress(View view){
        switch (view.getId()){
            case R.id.btn_selectProvinces:{
                Intent intent=new Intent(this,ProvinceActivity.class);
                intent.putExtra("bankCard",true);
                startActivity(intent);
            }
            break;
            case R.id.BankName:{
                // Taps that come before the bank list has loaded are ignored with no message, so
                // the dialog's own toast for a null list is not reached from here.
                if(mBankName==null){
                    return;
                }
                selectBankNameTypeDialog();
            }
            break;
        }
    }
    public void toSave(){
        if(!doValidation()){
            return;
        }
        // A fresh MyBankCard on each save; the bank name is the TextView text set by the dialog,
        // and province and city come from onNewIntent.
        bankCard=new MyBankCard();
        bankCard.setBankName(BankName.getText().toString());
        bankCard.setBankAccountNumber(BankAccountNumber.getText().toString());
        bankCard.setBankBranchName(BankBranchName.getText().toString());
        bankCard.setBankAccountName(BankAccountName.getText().toString());
        bankCard.setProvince(sProvince);
        bankCard.setCity(sCity);
        loadBandCardSave();
    }

    /**
     * Shows the loading view and posts the card on a worker thread. Back on the main thread it
     * hides loading and toasts the server message. On success it opens BankCardListActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, clearing any activities above an existing list instance, and then
     * finishes this one.
     */
    private void loadBandCardSave() {
        new AsyncTask<Void,Void,Result>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }
            @Override
            protected Result doInBackground(Void... voids) {
                BankCardWebService service=new BankCardWebService();
                return service.doSave(toJson());
            }
            @Override
            protected void onPostExecute(Result s) {
                super.onPostExecute(s);
                loadingHide();
                setToastTips(context,s.getMessage());
                if(s.isSuccess()){
                    Intent intent=new Intent(context,BankCardListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }

            }
        }.execute();
    }
    /**
     * Maps bankCard to the request body. BankCardId is always sent as an empty string, and a
     * JSONException makes the method return null instead of the object.
     */
    private JSONObject toJson() {
        JSONObject json=new JSONObject();
        try {
            json.put("BankName",bankCard.getBankName());
            json.put("BankAccountName",bankCard.getBankAccountName());
            json.put("BankAccountNumber",bankCard.getBankAccountNumber());
            json.put("BankBranchName",bankCard.getBankBranchName());
            json.put("Province",bankCard.getProvince());
            json.put("City",bankCard.getCity());
            json.put("BankCardId","");
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches the bank list. On success, the names under content.Banks fill mBankName in server
     * order; on failure or a null list, mBankName keeps its previous value.
     */
    private void loadDictionarys() {
        new AsyncTask<Void,Void,Result>(){
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }
            @Override
            protected Result doInBackground(Void... integers) {
                return service.doGetBank();
            }
            @Override
            protected void onPostExecute(final Result datas) {
                super.onPostExecute(datas);
                loadingHide();
                if(datas.isSuccess()){
                    List<MyBankCard> banks = datas.getResponseObjectList(MyBankCard.class, "content.Banks");
                    if (banks != null) {
                        mBankName = new String[banks.size()];
                        for (int i = 0; i < banks.size(); i++) {
                            mBankName[i] = banks.get(i).getBankName();
                        }
                    }
                }
            }
        }.execute();
    }
    /**
     * 开户银行
     */
    private void selectBankNameTypeDialog() {
        if (mBankName == null) {
            setToastTips(this,"未获取到数据，请稍后再试...");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择开户银行");
        // Starts the pending choice at the confirmed one, so reopening the dialog pre-checks the
        // bank chosen before, or none when it is -1.
        selectBankNameItem = selectBankNameType;
        builder.setSingleChoiceItems(mBankName, selectBankNameType, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                selectBankNameItem = which;
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // -1 means nothing was ever checked; for example, confirming on the first open
                // without a tap leaves BankName unchanged.
                if (selectBankNameItem == -1) {
                    return;
                }
                selectBankNameType = selectBankNameItem;
                BankName.setText(mBankName[selectBankNameType]);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });
        // The screen size is read so that a long list can be capped in height.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        AlertDialog dialog = builder.create();
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();

        // With more than five banks the dialog height is set to two thirds of the screen, so a
        // 1920 px screen gives 1280 px; shorter lists keep their default size.
        if (mBankName.length > 5) {
            p.height = (height * 2 / 3);
        }
        dialog.getWindow().setAttributes(p);
    }

    /**
     * 判断用户是否完善银行卡信息
     */
    private boolean doValidation() {
        // Checks run in order and stop at the first failure with one toast; the bank is checked by
        // its selection index, not by its text.
        if (selectBankNameType==-1) {
            setToastTips(this, "开户银行不能为空!");
            return false;
        }
        // The branch and the card number only need to be non-empty, so text made only of spaces
        // passes these two checks.
        if (BankBranchName.getText().length() == 0) {
            setToastTips(this, "开户支行不能为空!");
            return false;
        }
        // The account name needs at least two characters after trimming; for example, " A " trims
        // to "A" and fails.
        if (BankAccountName.getText().toString().trim().length() < 2) {
            setToastTips(this, "户名长度不能少于2位!");
            return false;
        }
        if (BankAccountNumber.getText().length() == 0) {
            setToastTips(this, "银行卡号不能为空!");
            return false;
        }

        // Reached only when every check has passed.
        sBankName = BankName.getText().toString();
        sBankBranchName = BankBranchName.getText().toString().trim();
        sBankAccountName = BankAccountName.getText().toString().trim();
        sBankAccountNumber = BankAccountNumber.getText().toString().trim();

        return true;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent.
        setIntent(intent);
        sProvince=intent.getStringExtra("Province");
        sCity=intent.getStringExtra("City");
        // The button text changes only when both extras are present and non-empty, and shows them
        // joined with no separator; otherwise the fields still take the possibly null values.
        if(sProvince!=null&&sCity!=null&&sProvince.length()!=0&&sCity.length()!=0){
            btnSelectProvinces.setText(sProvince+sCity);
        }
    }
}
