/*
 * Security-question check screen. onCreate takes the member code from the intent, or from stored
 * preferences when the intent has none. load then fetches that member's three questions in the
 * background and shows them, and the answer area appears only once they arrive. On Save, the typed
 * answers are validated, copied into fields and sent for checking on a background task while a
 * progress dialog shows. A result code of 0 opens the next screen chosen by the Type extra and
 * closes this one; any other code toasts the server message.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.PwdQA;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.webservice.QAWebService;

import java.util.List;

public class SelectQuestionNewActivity extends BaseActivity {

    TextView SpinnerOne;
    TextView SpinnerTwo;
    TextView SpinnerThree;
    EditText edtResultOne;
    EditText edtResultTwo;
    EditText edtResultThree;
    LinearLayout layout_pwd;
    private ProgressDialog progressDialog;
    Button Save;
    Context context;
    /**
     * GetQuetion copies the answers into these fields and IsAnswerCorrect reads them off the UI
     * thread, so they must be filled before that task starts.
     */
    String answer1 = "";
    String answer2 = "";
    String answer3 = "";
    String  MemberCode="";
    String Type="";
    /**
     * Set only in the Type "1" branch, just before the reset screen opens, so this activity is
     * then reachable through this static reference.
     */
    public static Activity selectQuestionNewActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd_select_protect);
        ButterKnife.bind(this);
        setTitle("密保检测");
        enableBackPressed();
        context = this;
        // Kept hidden until load has questions to show, so answers cannot be typed against blank
        // question labels.
        layout_pwd.setVisibility(View.GONE);
        Save.setText("提交");
        MemberCode = getIntent().getStringExtra("MemberCode");
        Type=getIntent().getStringExtra("Type");
        //如果没有传过来
        if (TextUtils.isEmpty(MemberCode)){
            String member_code = SharedPreferencesHelper.read(context, "MEMBER_CODE", "");
            MemberCode =member_code;
        }
        load();//加载问题
        // The question labels only display the server's questions, so clicks on them are turned
        // off.
        SpinnerOne.setClickable(false);
        SpinnerTwo.setClickable(false);
        SpinnerThree.setClickable(false);
    }
    private void load() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... paramsVoid) {
                return new QAWebService().doGetQAByMemberCode(MemberCode);
            }

            @Override
            protected void onPostExecute(Result result) {
                try {
                    if (result.isSuccess()) {
                        // Reads the list under content.QAs and uses only its first entry, whose
                        // Q1, Q2 and Q3 fill the three labels. An empty list leaves the answer
                        // area hidden.
                        List<PwdQA> questions = result.getResponseObjectList(PwdQA.class, "content.QAs");
                        if (questions.size() > 0) {
                          SpinnerOne.setText(questions.get(0).getQ1());
                          SpinnerTwo.setText(questions.get(0).getQ2());
                          SpinnerThree.setText(questions.get(0).getQ3());
                            layout_pwd.setVisibility(View.VISIBLE);
                        }
                    }
                    super.onPostExecute(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.execute();
    }
    /**
     * 提交密保答案
     */
    public void SaveOnClick() {
        hintKbTwo();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在提交···");
        progressDialog.setProgress(1000);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog is built before validation but shown only in IsAnswerCorrect's onPreExecute,
        // so a rejected form never displays it. GetQuetion must run before IsAnswerCorrect because
        // the background call reads the copied answers.
        if (!Validation()) return;
        GetQuetion();
        IsAnswerCorrect();
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists, since hideSoftInputFromWindow needs that token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 验证
     */
    private boolean Validation() {
        // Rejects the form if any answer is empty, checking the first after trimming and the other
        // two as typed, and shows an alert instead of submitting.
        if (edtResultOne.getText().toString().trim().length() == 0 || edtResultTwo.getText().length() == 0 || edtResultThree.getText().length() == 0) {
            DialogHelper.alert(SelectQuestionNewActivity.this, "答案不能为空！");
            return false;
        }
        return true;
    }

    /**
     * 获取验证的信息
     */
    private void GetQuetion() {
        answer1 = edtResultOne.getText().toString().trim();
        answer2 = edtResultTwo.getText().toString().trim();
        answer3 = edtResultThree.getText().toString().trim();
    }

    /**
     * 校验密保答案
     */
    private void IsAnswerCorrect() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shown on the UI thread before the request starts; onPostExecute dismisses it
                // first, whatever the outcome.
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... paramsVoid) {
                return new QAWebService().doIsAnswerCorrect(MemberCode, answer1, answer2, answer3);
            }

            @Override
            protected void onPostExecute(Result result) {
                try {
                    progressDialog.dismiss();
                    // A result code of 0 means the answers matched. Any other code shows the
                    // server's message and keeps this screen open for another try.
                    if (result.getResult() == 0) {
                        // Type "1" sends the member code and the three answers, with Entrance 2,
                        // to the reset-password screen. "0" opens the pay-password screen, and any
                        // other value opens the security-question settings screen. Each branch
                        // finishes this activity.
                        if(Type.equals("1")){
                            selectQuestionNewActivity = SelectQuestionNewActivity.this;
                            Intent intent = new Intent(context, ResetPasswordNewActivity.class);
                            intent.putExtra("MemberCode",MemberCode);
                            intent.putExtra("edtOne",answer1);
                            intent.putExtra("edtTwo",answer2);
                            intent.putExtra("edtThree",answer3);
                            intent.putExtra("Entrance",2);
                            startActivity(intent);
                            finish();

                        } else if (Type.equals("0")) {
                            Intent intent = new Intent(context, SetPayPasswordNewActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                            Intent intent = new Intent(context, SettingPwdProtectNewActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        Toast.makeText(SelectQuestionNewActivity.this, result.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    super.onPostExecute(result);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.execute();
    }
}
