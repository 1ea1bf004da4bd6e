/*
 * Shows a recharge request form and submits it to RemittingWebService. onCreate binds the views,
 * fills the date and time labels with the current moment and starts two background loads: the
 * member profile fills the name, member code and phone, and the company bank account query shows
 * the first account and keeps its id. A date dialog, a payment-type choice dialog and a custom
 * hour-minute-second wheel each write into their labels. On save, doValidation checks the fields
 * in order and copies them into the s_ snapshot fields. An AsyncTask then sends that snapshot off
 * the UI thread and shows the server's message.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.beannew.CompanyBankAccounts;
import com.elbenex.app.newhjswapp.beannew.Remittings;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.elbenex.app.webservice.RemittingWebService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Recharge request form. Views are filled by the view binder; the s_ fields hold a trimmed
 * snapshot of the inputs, taken by doValidation, that the background submit task reads.
 */
public class RemittingActivity extends BaseActivity {
    /**
     * These fields are package-private so the view binder in the same package can assign them;
     * they are null until ButterKnife.bind runs and again after unbind.
     */
    TextView MemberCode;
    TextView TVRemittingType;
    EditText fullName;
    EditText MobilePhone;
    TextView cboBankName;
    TextView BankAccountName;
    TextView BankAccountNumber;
    TextView BankName;
    TextView PaymentType;
    TextView tvRemittingType;
    EditText remittingAmount;
    TextView remittingDate;
    TextView remittingTime;
    EditText remark;
    TextView buttonOk;
    private TimePickerView pvCustomTime;
    int selectBankName = -1;
    int selectBankNameItem = -1;
    String[] BankNameItems = null;
    /**
     * Each pair holds a committed index and a pending index, with -1 meaning nothing chosen. The
     * dialog edits the pending index, and only its OK button copies it into the committed one.
     */
    int selectRemittingType = -1;
    int selectRemittingItem = -1;
    String[] RemittingItems = null;
    String[] RemittingTypeItems = null;
    /**
     * selectPaymentType changes only when the payment dialog's OK is pressed, and doValidation
     * rejects a save while it is still -1.
     */
    int selectPaymentType = -1;
    int selectPaymentItem = -1;
    String[] paymentItems;
    /**
     * Filled by loadCompanyBankAccount; only its first entry is shown and used.
     */
    List<CompanyBankAccounts> companyBankAccountsList = null;
    int selectCompanyAccount = -1;
    int companyAccountItem = -1;
    String[] companyAccount = null;


    /**
     * Empty strings until doValidation copies the inputs. s_companyBankAccountId is set only
     * when the account query returns at least one account; otherwise it stays empty.
     */
    String s_fullName = "";
    String s_mobilePhone = "";
    String s_paymentType = "";
    String s_companyBankAccountId = "";
    String s_remittingAmount = "";
    String s_remittingDate = "";
    String s_remittingTime = "";
    String s_remark = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binder looks the ids up in
        // this layout. init must come after bind, because it writes to the bound labels.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_remitting);
        ButterKnife.bind(this);
        setTitle("充值申请");
        this.enableBackPressed();
        this.setLayoutLoadingClick();
        init();
        // Builds pvCustomTime, which selectItem shows when remittingTime is clicked.
        initCustomTimePicker();
    }

    /**
     * Both loads run in the background and fill the form whenever they finish. Until then the
     * name, code and account labels keep their layout text.
     */
    private void init() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        this.remittingTime.setText(sdf.format(new Date()));
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        this.remittingDate.setText(sdf2.format(new Date()));
        loadMemberData();
        loadCompanyBankAccount();
        // paymentItems is read from resources synchronously, so it is already set when the user
        // first opens the payment dialog.
        this.paymentItems=this.getResources().getStringArray(R.array.paymentType);

        // The binder gives remittingDate no click handler, so the date picker is attached here
        // instead.
        this.remittingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Calendar on each click makes the dialog open on today's date, not on the
                // date shown before.
                final Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(RemittingActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker picker, int year, int month,
                                          int dayOfMonth) {
                        // DatePicker reports a zero-based month, the same convention Calendar.set
                        // uses, so the month goes in unchanged.
                        calendar.set(year, month, dayOfMonth);
                        RemittingActivity.this.remittingDate.setText(DateFormat.format("yyy-MM-dd", calendar));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    public void toSaveClick() {

        // doValidation fills the s_ fields on the UI thread. The background work below reads only
        // that snapshot and never the views.
        if (!doValidation()) return;

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // loadingShow and loadingHide bracket the request, both running on the UI thread
                // in onPreExecute and onPostExecute.
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                RemittingWebService remittingWebService = new RemittingWebService();
                // s_companyBankAccountId is not set by doValidation. It holds whatever
                // loadCompanyBankAccount stored, and is still empty if that query found no
                // account.
                return remittingWebService.doSaveRemitting("1",s_fullName, s_mobilePhone, s_paymentType, s_companyBankAccountId,
                        s_remittingAmount, s_remittingDate, s_remittingTime, s_remark);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                // On success DialogHelper.alertFinishtoResult is given the server message; on
                // failure the message is shown as a toast and the form stays as it is.
                if (result.isSuccess()) {
                    DialogHelper.alertFinishtoResult(RemittingActivity.this, result.getMessage());
                } else {
                    setToastTips(RemittingActivity.this, result.getMessage());
                }
            }

        }.execute();


    }

    /**
     * The checks run in the order of the form, and the first one that fails shows its alert and
     * returns false. The s_ fields are reassigned only after every check passes.
     */
    public boolean doValidation() {

        if(this.MemberCode.getText().length()==0){
            DialogHelper.alert(this,"请输入会员编号!");
            return false;
        }

        if(this.fullName.getText().length()==0){
            DialogHelper.alert(this,"请输入汇款人姓名!");
            return false;
        }

        // The phone number is checked trimmed, so a number of only spaces counts as empty.
        if (this.MobilePhone.getText().toString().trim().length() == 0) {
            DialogHelper.alert(this, "请输入手机号码!");
            return false;
        }

        // Any trimmed length of 11 or more passes. For example, a 10-digit number is rejected,
        // while 11 or 12 characters are accepted.
        if (this.MobilePhone.getText().toString().trim().length() < 11) {
            DialogHelper.alert(this, "请输入11位手机号码!");
            return false;
        }

        if(this.selectPaymentType==-1){
            DialogHelper.alert(this,"请选择付款的方式!");
            return false;
        }

        if (this.remittingAmount.getText().length() == 0) {
            DialogHelper.alert(this, "请输入汇款金额!");
            return false;
        }

        if (this.remittingDate.getText().length() == 0) {
            DialogHelper.alert(this, "请输入汇款日期!");
            return false;
        }

        if (this.remittingTime.getText().length() == 0) {
            DialogHelper.alert(this, "请输入汇款时间!");
            return false;
        }

        // SimpleDateFormat accepts short numeric fields when parsing, so typed or stored text like
        // 9:5:7 parses and is written back below as 09:05:07.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date tempTime = null;
        try {
            tempTime = sdf.parse(this.remittingTime.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
            DialogHelper.alert(this, "汇款时间格式不正确!");
            return false;
        }

        if (null != tempTime) {
            // The label is rewritten in the canonical HH:mm:ss form before it is copied into
            // s_remittingTime.
            this.remittingTime.setText(sdf.format(tempTime));
        }



        // Name, phone, amount and time are trimmed. The payment type, date and remark are copied
        // as displayed.
        this.s_fullName=this.fullName.getText().toString().trim();
        this.s_mobilePhone=this.MobilePhone.getText().toString().trim();
        this.s_paymentType=this.PaymentType.getText().toString();
        this.s_remittingAmount=this.remittingAmount.getText().toString().trim();
        this.s_remittingDate=this.remittingDate.getText().toString();
        this.s_remittingTime=this.remittingTime.getText().toString().trim();
        this.s_remark=this.remark.getText().toString();


        return true;
    }

    /**
     * The account labels are read-only here; they show only what this query returns. A failed call
     * or an empty list leaves the labels and the account id unchanged.
     */
    private void loadCompanyBankAccount() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                RemittingWebService remittingWebService = new RemittingWebService();
                return remittingWebService.doQueryCompanyBankAccount();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    // The list is read from the response under the path
                    // content.CompanyBankAccounts.
                    companyBankAccountsList = result.getResponseObjectList(CompanyBankAccounts.class, "content.CompanyBankAccounts");
                    if (null != companyBankAccountsList && companyBankAccountsList.size() > 0) {

                        CompanyBankAccounts firstAccount = companyBankAccountsList.get(0);

                        s_companyBankAccountId = firstAccount.getCompanyBankAccountId();

                        BankAccountName.setText(firstAccount.getBankAccountName());
                        BankAccountNumber.setText(firstAccount.getBankAccountNumber());
                        BankName.setText(firstAccount.getBankName());

                    }
                }
            }
        }.execute();

    }

    /**
     * Only remittingTime and PaymentType have a case. Clicks from other bound views reach this
     * switch and match nothing.
     */
    public void selectItem(View v) {
        switch (v.getId()) {
            case R.id.remittingTime:
                // pvCustomTime was built in onCreate, before any click can arrive.
                pvCustomTime.show();
                break;
            case R.id.PaymentType:
                // The dialog opens only once paymentItems is set, which init does from resources.
                if(this.paymentItems !=null){
                    selectPaymentDialog();
                }

                break;
        }
    }


    /**
     * Shows RemittingItems as a single-choice list and writes the chosen name into
     * tvRemittingType. If the list has not loaded yet, it shows a toast instead.
     */
    private void selectRemittingTypeDialog() {

        if (RemittingItems == null) {
            setToastTips(RemittingActivity.this, "未获取到数据，请稍后再试...");
            return;
        }

        AlertDialog.Builder chooseDialog = new AlertDialog.Builder(this);
        chooseDialog.setTitle("请选择汇往银行");

        // The pending index starts at the committed one, so pressing OK without tapping a row
        // keeps the current choice. With -1, no row is checked, and OK does nothing.
        this.selectRemittingItem = this.selectRemittingType;
        chooseDialog.setSingleChoiceItems(RemittingItems, selectRemittingType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectRemittingItem = which;
            }
        });

        chooseDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (selectRemittingItem == -1) return;
                selectRemittingType = selectRemittingItem;
                // RemittingTypeItems holds the matching type code at the same index as this
                // display name.
                tvRemittingType.setText(RemittingItems[selectRemittingType]);
            }
        });
        chooseDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 屏幕宽度（像素）
        int width = dm.widthPixels;
        // 屏幕高度（像素）
        int height = dm.heightPixels;
        AlertDialog mChooseDialog = chooseDialog.create();
        mChooseDialog.show();
        android.view.WindowManager.LayoutParams params = mChooseDialog.getWindow().getAttributes();
        // Lists longer than five rows are capped at two thirds of the screen height; for example,
        // 1920 pixels gives 1280.
        if (RemittingItems.length > 5)
            params.height = height * 2 / 3;
        mChooseDialog.getWindow().setAttributes(params);

    }


    /**
     * Builds two parallel arrays from content.RemittingTypes, with names in RemittingItems and
     * codes in RemittingTypeItems at the same index. A null list leaves both arrays null, so the
     * choice dialog falls back to its toast.
     */
    private void loadRemittingType() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                RemittingWebService remittingWebService = new RemittingWebService();
                return remittingWebService.doGetRemittingType();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    List<Remittings> remittingList = result.getResponseObjectList(Remittings.class, "content.RemittingTypes");
                    if (remittingList != null) {
                        RemittingItems = new String[remittingList.size()];
                        RemittingTypeItems = new String[remittingList.size()];

                        for (int i = 0; i < remittingList.size(); i++) {
                            RemittingItems[i] = remittingList.get(i).getRemittingTypeName();
                            RemittingTypeItems[i] = remittingList.get(i).getRemittingType();
                        }
                    }
                } else {
                    // A failed call shows the server message in an alert and leaves the arrays as
                    // they were.
                    DialogHelper.alert(RemittingActivity.this, result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * Same committed and pending index pattern as the remitting type dialog, here over the
     * paymentType resource array.
     */
    private void selectPaymentDialog() {

        if (paymentItems == null) {
            setToastTips(RemittingActivity.this, "未获取到数据，请稍后再试...");
            return;
        }

        AlertDialog.Builder chooseDialog = new AlertDialog.Builder(this);
        chooseDialog.setTitle("请选择付款方式");

        selectPaymentItem=this.selectPaymentType;

        chooseDialog.setSingleChoiceItems(paymentItems, selectPaymentType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectPaymentItem=which;
            }
        });

        chooseDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK with nothing checked keeps selectPaymentType at -1, so doValidation still
                // blocks the save.
                if (selectPaymentItem==-1) return;
                selectPaymentType=selectPaymentItem;

                // The label text is what doValidation later sends as s_paymentType.
                PaymentType.setText(paymentItems[selectPaymentType]);
            }
        });

        chooseDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        AlertDialog mChooseDialog = chooseDialog.create();
        mChooseDialog.show();

        WindowManager.LayoutParams params = mChooseDialog.getWindow().getAttributes();
        // With more than five payment types, the dialog height is capped at two thirds of the
        // screen, for example 1280 of 1920 pixels.
        if (paymentItems.length > 5) {
            params.height = height*2/3;
        }

        mChooseDialog.getWindow().setAttributes(params);
    }

    public void loadMemberData() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                MemberProfileWebService memberProfileWebService = new MemberProfileWebService();
                return memberProfileWebService.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // On success the profile fills the form through loadData; on failure the server
                // message is shown in an alert.
                if (result.isSuccess()) {
                    loadData(result);
                } else {
                    DialogHelper.alert(RemittingActivity.this, result.getMessage());
                }
            }

        }.execute();
    }

    private void loadData(Result result) {
        if (result == null) return;
        // Only the first profile under content.MemberProfiles is used. A missing or empty list
        // returns without touching the form.
        List<MemberProfile> memberProfiles = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");
        if (memberProfiles == null || memberProfiles.isEmpty()) return;
        MemberProfile memberProfile = memberProfiles.get(0);
        if(this.fullName!=null)
           this.fullName.setText(memberProfile.getFullName());

        this.MemberCode.setText(memberProfile.getMemberCode());

        // The phone field is overwritten only when the profile's phone is non-empty.
        if(memberProfile.getMobilePhone().toString().length()!=0 && this.MobilePhone!=null)
           this.MobilePhone.setText(memberProfile.getMobilePhone());
    }

    /**
     * 自定义时间
     */
    private void initCustomTimePicker() {

        // The start and end dates go through Calendar.set with zero-based months. They bound the
        // wheel's range, while selectedDate starts it at the current time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);


        // The custom layout's listeners use the pvCustomTime field. It is assigned when build
        // returns, before any of those buttons can be clicked.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                remittingTime.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // returnData passes the wheel's current value to the
                                // OnTimeSelectListener above, which writes the remittingTime
                                // label. Then dismiss closes the picker.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{false, false, false, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();

    }


    /**
     * Produces the same HH:mm:ss pattern that doValidation parses, so a time chosen on the wheel
     * always passes that check.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(date);
    }

}
