/*
 * Shows one cash-withdrawal record and lets the user invalidate it. onCreate takes the withdrawal
 * id and code from the ApplyCash passed in the intent. load then queries the web service by that
 * code on a background task and hands the first returned record to initSetData, which fills the
 * views bound by the view binder. A tap on the invalidate button runs toInvalidOrder, which sends
 * the stored id. The id and code are the only state shared between creation and the two requests.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.ApplyCash;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.beannew.ApplyCashs;
import com.elbenex.app.webservice.ApplyCashWebService;

import java.util.List;

/**
 * 申请提现列表查看内容
 */
public class ApplyCashListContentActivity extends BaseActivity {

    TextView ApplyCashCode;
    TextView MemberCode;
    TextView WalletTypeName;
    TextView Amount;
    TextView TaxAmount;
    TextView IssueAmount;
    TextView BankName;
    TextView BankAccountNumber;
    TextView BankAccountName;
    TextView MobilePhone;
    TextView CreationTime;
    TextView AuditedDate;
    TextView Status;
    TextView Remark;
    ScrollView layout_content;
    TextView InvalidOrder;

    //提现ID
    String applyCashId = "";
    //提现编号
    String applyCashCode = "";
    //钱包类型
    String walletType = "0";
    //起始时间
    String startDate = "";
    //结束时间
    String endDate = "";

    /**
     * One service instance serves both the detail query and the invalidate request.
     */
    ApplyCashWebService service = new ApplyCashWebService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash_list_content);
        ButterKnife.bind(this);
        setTitle("提现详情");
        enableBackPressed();
        setLayoutLoadingClick();

        // The dates are stored from the intent, but the query in load passes empty strings in
        // their place.
        this.startDate = getIntent().getStringExtra("startDate");
        this.endDate = getIntent().getStringExtra("endDate");
        ApplyCash cashs = (ApplyCash) getIntent()
                .getExtras().getSerializable("applyCashs");

        // When no ApplyCash was passed, applyCashId and applyCashCode keep their empty defaults.
        // load then queries with an empty code, and toInvalidOrder would send an empty id.
        if(cashs != null) {
            this.applyCashId = cashs.getApplyCashId();
            this.applyCashCode = cashs.getApplyCashCode();
        }
        load();

    }

    /**
     * 访问服务器
     */
    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                // Queries by code only, with wallet type "0", empty start and end dates and a
                // fixed last argument of 1.
                return service.doQuery(applyCashCode,walletType,"","",1);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                // The loading view is hidden before the branch, so it disappears on both success
                // and failure.
                loadingHide();
                if (result.isSuccess()) {

                    // Records are read from the content.ApplyCashs path of the response.
                    List<ApplyCashs> applyCashs = result.getResponseObjectList(ApplyCashs.class, "content.ApplyCashs");

                    // Only the first record is shown. With a null or empty list, the content view
                    // is not made visible and no message appears.
                    if (applyCashs != null && !applyCashs.isEmpty()) {
                        //加载数据
                        initSetData(applyCashs.get(0));
                        layout_content.setVisibility(View.VISIBLE);
                    }

                } else {
                    DialogHelper.alert(
                            ApplyCashListContentActivity.this,
                            result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * 使单据无效
     */
    public void toInvalidOrder() {
        // Unlike load, this task shows no loading indicator while the request runs.
        new AsyncTask<Void, Void, Result>() {



            @Override
            protected Result doInBackground(Void... voids) {
                // Sends the id saved in onCreate together with a fixed second argument of true.
                return service.doInvalidOrder(applyCashId,true);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);

                // On success, the server's message goes to alertFinishtoResult. On failure, it is
                // shown in a plain alert instead.
                if (result.isSuccess()) {
                    DialogHelper.alertFinishtoResult(
                            ApplyCashListContentActivity.this,
                            result.getMessage()
                    );
                } else {
                    DialogHelper.alert(
                            ApplyCashListContentActivity.this,
                            result.getMessage());
                }
            }
        }.execute();
    }

    /**
     * 加载数据
     * @param data
     */
    private void initSetData(ApplyCashs data){
        ApplyCashCode.setText(data.getApplyCashCode());
        MemberCode.setText(data.getMemberCode());
        WalletTypeName.setText(data.getWalletTypeName());
        Amount.setText(data.getAmount());
        TaxAmount.setText(data.getTaxAmount());
        IssueAmount.setText(data.getIssueAmount());
        BankName.setText(data.getBankName());
        BankAccountNumber.setText(data.getBankAccountNumber());
        BankAccountName.setText(data.getBankAccountName());
        MobilePhone.setText(data.getMobilePhone());
        // The creation time is always passed through DateHelper.DateFormatting; only the audit
        // date below is checked first.
        CreationTime.setText(DateHelper.DateFormatting(data.getCreationTime()));
        // The audit date is formatted only when it is non-null and non-empty. Otherwise the view
        // keeps whatever text it already had.
        if (data.getAuditedDate()!=null&&!data.getAuditedDate().equals("")){
            AuditedDate.setText(DateHelper.DateFormatting(data.getAuditedDate()));
        }

        // Status is parsed as HTML, so tags in the server text are rendered as styling rather than
        // shown literally.
        Status.setText(Html.fromHtml(data.getStatus()));
        Remark.setText(data.getRemark());
    }



}
