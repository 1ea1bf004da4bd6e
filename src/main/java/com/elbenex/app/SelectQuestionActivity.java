/*
 * Checks the member's answers to three security questions and, when the server accepts them, moves
 * on to a screen chosen by the Type extra. onCreate hides the answer section and calls load(),
 * which fetches the questions for MemberCode and shows the section only if at least one question
 * set comes back. SaveOnClick() hides the keyboard, prepares a progress dialog, checks that all
 * three answers are non-blank, and copies them into a1, a2 and a3 before IsAnswerCorrect() sends
 * them from a background task. That order matters, because the task reads those fields and shows
 * that dialog.
 */
package com.elbenex.app;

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

import com.elbenex.app.bean.PwdQA;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.webservice.QAWebService;

import java.util.List;

/**
 * 密保检测
 */
public class SelectQuestionActivity extends BaseActivity {

    TextView SpinnerOne;
    TextView SpinnerTwo;
    TextView SpinnerThree;

    EditText edtResultOne;
    EditText edtResultTwo;
    EditText edtResultThree;

    LinearLayout layout_pwd;

    Button Save;

    Context context;
    /**
     * Trimmed answers, filled by GetQuetion() just before IsAnswerCorrect() reads them on the
     * background thread.
     */
    String a1 = "";
    String a2 = "";
    String a3 ="";
    String MemberCode = "";
    String Type = "";
    /**
     * Static and public; it is set only on the Type "1" path, just before that path calls
     * finish().
     */
    public static  Activity selectQuestionActivity = null;

    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd_select_protect);
        ButterKnife.bind(this);
        setTitle("密保检测");
        enableBackPressed();
        context = this;

        layout_pwd.setVisibility(View.GONE);
        Save.setText("提交");

        MemberCode = getIntent().getStringExtra("MemberCode");
        Type = getIntent().getStringExtra("Type");

        // When the launching intent gives no member code, the stored MEMBER_CODE preference is
        // used instead, with an empty string as its default.
        if(TextUtils.isEmpty(MemberCode)){
            MemberCode = SharedPreferencesHelper.read(context,"MEMBER_CODE","");
        }

        load();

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
            protected Result doInBackground(Void... params) {

                QAWebService webService = new QAWebService();
                Result result = webService.doGetQAByMemberCode(MemberCode);
                return result;
            }
            @Override
            protected void onPostExecute(Result result) {
                try{
                    if(result.isSuccess()){
                        List<PwdQA> aList = result.getResponseObjectList(PwdQA.class,"content.QAs");

                        // Only the first returned entry is used, and its Q1, Q2 and Q3 fill the
                        // three labels. With an empty list the answer section stays hidden, so
                        // there are no fields to fill.
                        if (aList.size()>0){
                            SpinnerOne.setText(aList.get(0).getQ1());
                            SpinnerTwo.setText(aList.get(0).getQ2());
                            SpinnerThree.setText(aList.get(0).getQ3());
                            layout_pwd.setVisibility(View.VISIBLE);
                        }
                    }
                    super.onPostExecute(result);
                }catch (Exception  e){
                    e.printStackTrace();
                }
            }
        }.execute();

    }

    public void SaveOnClick() {
        hintKbTwo();
        // A new dialog is built on every tap, even when validation then fails; only
        // IsAnswerCorrect() shows it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在提交···");
        progressDialog.setProgress(1000);
        progressDialog.setCanceledOnTouchOutside(false);

        if(!Validation()){
            return;
        }
        GetQuetion();
        IsAnswerCorrect();
    }

    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists, because hideSoftInputFromWindow needs that token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private  boolean Validation(){

        // Answers are trimmed, so an answer made only of spaces counts as empty. A single empty
        // answer out of the three blocks submission.
        if(edtResultOne.getText().toString().trim().length()==0 || edtResultTwo.getText().toString().trim().length()==0 || edtResultThree.getText().toString().trim().length()==0){

            DialogHelper.alert(this, "答案不能为空！");
            return false;
        }

        return true;
    }


    private void GetQuetion(){
        a1= edtResultOne.getText().toString().trim();
        a2 = edtResultTwo.getText().toString().trim();
        a3 = edtResultThree.getText().toString().trim();
    }
        private void IsAnswerCorrect() {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }
            @Override
            protected Result doInBackground(Void... params) {

                QAWebService webService = new QAWebService();
                Result result = webService.doIsAnswerCorrect(MemberCode,a1,a2,a3);
                return result;
            }
            @Override
            protected void onPostExecute(Result result) {
                try{
                    progressDialog.dismiss();
                    // Only result code 0 leads on to the next screen. Any other code shows the
                    // server's message in a long toast and keeps the user here to try again.
                    if(result.getResult()==0){
                        // Type picks the next screen. "1" opens ResetPasswordActivity with the
                        // member code, the three answers and Entrance 2; "0" opens
                        // SetPayPasswordActivity; any other value opens SettingPwdProtectActivity.
                        // Every path finishes this activity.
                        if(Type.equals("1")){
                            selectQuestionActivity = SelectQuestionActivity.this;
                            Intent intent = new Intent(context,ResetPasswordActivity.class);
                            intent.putExtra("MemberCode",MemberCode);
                            intent.putExtra("edtOne",a1);
                            intent.putExtra("edtTwo",a2);
                            intent.putExtra("edtThree",a3);
                            intent.putExtra("Entrance",2);
                            startActivity(intent);
                            finish();
                        }else if(Type.equals("0")){
                            Intent intent =new Intent(context,SetPayPasswordActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                            Intent intent =new Intent(context,SettingPwdProtectActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }else{
                        Toast.makeText(context,result.getMessage(),Toast.LENGTH_LONG).show();
                    }
                    super.onPostExecute(result);
                }catch (Exception  e){
                    e.printStackTrace();
                }
            }
        }.execute();
    }
}
