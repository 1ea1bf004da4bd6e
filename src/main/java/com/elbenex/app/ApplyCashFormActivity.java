/*
 * Form for a new cash withdrawal request. When opened it shows the member's code and bonus
 * balance, and on submit it checks the amount and sends it together with the remark. Both network
 * calls run in AsyncTasks that show loadingView before the call and hide it afterwards. A
 * successful save shows the server's message in an alert, and its button closes the form.
 */
package com.elbenex.app;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.bean.Balance;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.ApplyCashWebService;

import java.util.List;

public class ApplyCashFormActivity extends BaseActivity {
    LinearLayout viewDialogLoading;
    TextView MemberCode;
    TextView BonusBalance;
    EditText Amount;
    EditText Remark;

    /**
     * Wraps viewDialogLoading, so it can only be built after ButterKnife.bind has set that field
     * in onCreate.
     */
    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_cash_form);
        ButterKnife.bind(this);
        setTitle("新增提现");
        enableBackPressed();

        loadingView = new LoadingView(viewDialogLoading);
        doGetMemberBalance();
    }

    public void doGetMemberBalance() {
        final ApplyCashWebService service = new ApplyCashWebService();

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                loadingView.beforeLoading();
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return service.doGetMemberBalance();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                if (result.isSuccess()) {
                    List<Balance> beanList = result.getResponseObjectList(Balance.class, "content.Balances");
                    // Exactly one Balance record is expected. Zero records or several leave both
                    // text views as they are, and a failed result does the same.
                    if (beanList == null || beanList.size() != 1) {
                        return;
                    }

                    Balance data = beanList.get(0);
                    BonusBalance.setText(data.getBonusBalance());
                    MemberCode.setText(data.getMemberCode());
                }
            }
        }.execute();
    }

    public void doSaveApplyCashOrder() {
        // The amount is trimmed before it is checked and sent, while the remark is sent exactly as
        // typed.
        String amount = Amount.getText().toString().trim();
        String s_remark = Remark.getText().toString();

        if (amount.length() == 0) {
            Amount.setError("提现金额必须填写");
            return;
        }

        // Checks run in order: empty, then unparsable, then below the minimum. For example, "99.5"
        // parses but fails the 100 limit, "100" passes, and "abc" throws NumberFormatException,
        // which is reported as a bad format.
        try {
            Float f = Float.valueOf(Float.parseFloat(amount));
            if (f < 100) {
                Amount.setError("提现金额不能小于100");
                return;
            }
        } catch (Exception exp) {
            Amount.setError("提现金额格式不正确");
            return;
        }

        new AsyncTask<String, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingView.setLoadingText("正在保存提现申请,请稍候...");
                loadingView.beforeLoading();
            }

            @Override
            protected Result doInBackground(String... params) {
                ApplyCashWebService service = new ApplyCashWebService();
                // params arrive in the order given to execute, amount then remark. The first two
                // arguments are passed as empty strings.
                return service.doSaveApplyCashOrder("", "", params[0], params[1]);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingView.afterLoading();
                // A failed save only hides the loader and returns, so the form stays open with its
                // input kept.
                if (!result.isSuccess()) {
                    return;
                }

                DialogHelper.alert(ApplyCashFormActivity.this, result.getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        }.execute(amount, s_remark);
    }
}
