/*
 * Loads one recharge application by the remittingId passed in the intent, fills its detail views
 * and lets the user cancel it. load hides the content container while a background query runs. On
 * success it shows the container, switches the cancel button and the audit section from the
 * record's flags, and copies each field into its TextView. doInvalidOrder asks for confirmation,
 * sends the cancel request in the background and passes the reply message to DialogHelper.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DateHelper;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.beannew.Remittings;
import com.elbenex.app.webservice.RemittingWebService;

import java.util.List;

/**
 * 充值申请记录 详情
 */

public class RemittingListContentActivity extends BaseActivity {
    TextView RemittingCode;
    TextView MemberCode;
    TextView FullName;
    TextView MobilePhone;
    TextView RemittingAmount;
    TextView RemittingDate;
    TextView BankName;
    TextView CompanyBankAccountName;
    TextView PaymentType;
    TextView CreationTime;
    TextView Status;
    TextView AllotedDate;
    TextView AuditedAmount;
    TextView WalletBillCode;
    TextView AuditedRemark;
    TextView Remark;
    TextView InvalidOrder;
    LinearLayout layout_IsAudited;
    TextView tvRemittingType;
    TextView BankAccountNumber;
    ScrollView layout_remitting_content;
    /**
     * Set from the intent in onCreate before load runs; both the query and the cancel request use
     * it.
     */
    String remittingId = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remitting_list_content);
        ButterKnife.bind(this);
        setTitle("充值申请详情");
        enableBackPressed();
        setLayoutLoadingClick();
        remittingId = getIntent().getStringExtra("remittingId");
        load();
    }

    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
                // Hiding the container keeps empty fields out of sight until a record arrives; on
                // failure it stays hidden.
                layout_remitting_content.setVisibility(View.GONE);
            }

            @Override
            protected Result doInBackground(Void... voids) {
                RemittingWebService remittingWebService = new RemittingWebService();
                return remittingWebService.doGetRemittingById(remittingId);

            }

            @Override protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                if (result.isSuccess()) {
                    layout_remitting_content.setVisibility(View.VISIBLE);
                    List<Remittings> remittingList = result.getResponseObjectList(Remittings.class, "content.Remittings");
                    // Only the first returned record is shown. Its flags are strings, and
                    // Boolean.parseBoolean is true only for "true" in any letter case, so any
                    // other value, null included, counts as false.
                    Remittings remittigs = remittingList.get(0);
                    //region 有效且未审核时可取消；已审核时显示审核信息
                    if (Boolean.parseBoolean(remittigs.getIsValid()) && !Boolean.parseBoolean(remittigs.getIsAudited()))
                        InvalidOrder.setVisibility(View.VISIBLE);
                    else InvalidOrder.setVisibility(View.GONE);

                    // Example: IsValid "True" with IsAudited "false" shows the cancel button and
                    // hides this section; IsAudited "true" hides the button and shows the section.
                    if (!Boolean.parseBoolean(remittigs.getIsAudited())) layout_IsAudited.setVisibility(View.GONE);
                    else layout_IsAudited.setVisibility(View.VISIBLE);
                    //endregion

                    RemittingCode.setText(remittigs.getRemittingCode());
                    MemberCode.setText(remittigs.getMemberCode());
                    FullName.setText(remittigs.getFullName());
                    MobilePhone.setText(remittigs.getMobilePhone());
                    RemittingAmount.setText(remittigs.getRemittingAmount());
                    // Date and time arrive as separate fields and are joined with one space into a
                    // single line.
                    RemittingDate.setText(remittigs.getRemittingDate() + " " + remittigs.getRemittingTime());
                    BankName.setText(remittigs.getBankName());
                    CompanyBankAccountName.setText(remittigs.getCompanyBankAccountName());
                    PaymentType.setText(remittigs.getPaymentType());
                    // Only the creation time goes through DateHelper; the other dates are shown as
                    // received.
                    CreationTime.setText(DateHelper.DateFormatting(remittigs.getCreationTime()));
                    Status.setText(remittigs.getStatus());
                    AllotedDate.setText(remittigs.getAllotedDate());
                    AuditedAmount.setText(remittigs.getAuditedAmount());
                    WalletBillCode.setText(remittigs.getWalletBillCode());
                    AuditedRemark.setText(remittigs.getAuditedRemark());
                    Remark.setText(remittigs.getRemark());
                    tvRemittingType.setText(remittigs.getWalletTypeName());
                    // The view bound to the BankAccountNumber id shows the record's company bank
                    // account.
                    BankAccountNumber.setText(remittigs.getCompanyBankAccount());
                } else {
                    DialogHelper.alert(RemittingListContentActivity.this, result.getMessage());
                }
            }
        }.execute();
    }

    public void doInvalidOrder() {
        // The cancel request starts only from this dialog listener, after the user confirms.
        DialogHelper.confirm(this, "提示", "是否取消充值！", new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int which) {
                new AsyncTask<Void, Void, Result>() {
                    @Override
                    protected Result doInBackground(Void... voids) {
                        RemittingWebService remittingWebService = new RemittingWebService();
                        // Unlike load, this task shows no loading indicator and leaves the views
                        // unchanged while the request runs.
                        return remittingWebService.doInvalidOrder(remittingId, "true");
                    }

                    @Override
                    protected void onPostExecute(Result result) {
                        super.onPostExecute(result);
                        if (result.isSuccess()) {
                            // On failure the record stays as shown with the cancel button still
                            // visible, so the user can confirm again.
                            DialogHelper.alertFinishtoResult(RemittingListContentActivity.this, result.getMessage());
                        } else {
                            DialogHelper.alert(RemittingListContentActivity.this, result.getMessage());
                        }
                    }
                }.execute();
            }
        });
    }
}
