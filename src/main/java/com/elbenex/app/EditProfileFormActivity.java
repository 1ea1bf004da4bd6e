/*
 * Lets the member view their profile and edit its bank details. onCreate binds the views, shows
 * the member code and starts doGetMemberProfile, which loads the profile in the background and
 * copies its fields into the form. Pressing OK runs doSaveMemberProfile. It checks the form with
 * validateForm, sends the account, bank and branch text to the service, and then shows the
 * returned message. Both tasks share one LoadingView, and each sets that view's text before
 * showing it.
 */
package com.elbenex.app;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.ui.LoadingView;
import com.elbenex.app.webservice.MemberProfileWebService;

import java.util.List;

public class EditProfileFormActivity extends BaseActivity {

    @Bind(R.id.view_dialog_loading)
    LinearLayout ViewDialogLoading;

    @Bind(R.id.MemberCode)
    TextView MemberCode;

    @Bind(R.id.MemberBandName)
    TextView MemberBandName;

    @Bind(R.id.FullName)
    TextView FullName;

    @Bind(R.id.BankAccountName)
    TextView BankAccountName;

    @Bind(R.id.BankName)
    EditText BankName;

    @Bind(R.id.bankBranchName)
    EditText BankBranchName;

    @Bind(R.id.BankAccount)
    EditText BankAccount;

    @Bind(R.id.ok_button)
    Button OkButton;

    LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile_form);
        ButterKnife.bind(this);
        setTitle("修改个人资料");
        enableBackPressed();
        loadingView = new LoadingView(ViewDialogLoading);

        MemberCode.setText(getLoginMemberCode());
        MemberCode.setTag(getLoginMemberCode());

        doGetMemberProfile();

    }

    void doGetMemberProfile() {

        final MemberProfileWebService service = new MemberProfileWebService();

        // The text is set before the task starts, since onPreExecute shows the loading view as
        // soon as execute is called.
        loadingView.setLoadingText("正在加载数据,请稍候...");

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                loadingView.beforeLoading();
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return service.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {

                loadingView.afterLoading();
                super.onPostExecute(result);

                // On a failed result the form is left unfilled and no message is shown.
                if (result.isSuccess()) {

                    List<MemberProfile> list = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");

                    // Only exactly one profile fills the form; a null list, an empty list or
                    // several profiles leave the fields as they were.
                    if (list != null && list.size() == 1) {

                        MemberProfile memberProfile = list.get(0);

                        BankName.setText(memberProfile.getBankName());
                        BankBranchName.setText(memberProfile.getBankBranchName());
                        BankAccount.setText(memberProfile.getBankAccount());
                        BankAccountName.setText(memberProfile.getBankAccountName());

                        MemberBandName.setText(memberProfile.getMemberBandName());
                        FullName.setText(memberProfile.getFullName());

                    }
                }
            }
        }.execute();
    }

    /**
     * Checks the trimmed text, so input of only spaces counts as empty. The account is checked
     * first: if both fields are blank, only BankAccount gets an error and the method returns false
     * before looking at BankName. BankBranchName is not checked, so it may be sent empty.
     */
    boolean validateForm() {
        String _BankAccount = BankAccount.getText().toString().trim();
        String _BankName = BankName.getText().toString().trim();

        if (_BankAccount.length() == 0) {
            BankAccount.setError("银行卡号必须填写!");
            return false;
        }

        if (_BankName.length() == 0) {
            BankName.setError("开户银行必须填写!");
            return false;
        }

        return true;
    }

    @OnClick(R.id.ok_button)
    public void doSaveMemberProfile() {

        // A failed check leaves the setError message on the field and sends nothing.
        if (!this.validateForm()) {
            return;
        } else {

            final MemberProfileWebService service = new MemberProfileWebService();

            loadingView.setLoadingText("正在更新会员银行账户信息...");

            new AsyncTask<String, Void, Result>() {
                @Override
                protected void onPreExecute() {
                    loadingView.beforeLoading();
                    super.onPreExecute();
                }

                @Override
                protected Result doInBackground(String... params) {
                    // params arrive in the order passed to execute below (account, bank name,
                    // branch name), as raw text without the trimming that validateForm applied.
                    return service.doSave(
                            "",
                            params[0],
                            params[1],
                            params[2]
                    );
                }

                @Override
                protected void onPostExecute(Result result) {
                    loadingView.afterLoading();
                    super.onPostExecute(result);
                    // The service's message is shown whether the save succeeded or not.
                    DialogHelper.alert(EditProfileFormActivity.this, result.getMessage());
                }

            }.execute(
                    BankAccount.getText().toString(),
                    BankName.getText().toString(),
                    BankBranchName.getText().toString()
            );

        }

    }
}
