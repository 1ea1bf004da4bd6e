/*
 * Lets the user pick three different security questions, answer them and save them to the server.
 * load fetches the question list into three spinners, and each spinner's listener keeps qa1–qa3
 * pointing at its current choice. SaveOnClick validates the input, copies the choices and answers
 * into the q/a fields, then updates existing questions if the intent's IsQA flag is set, or saves
 * new ones otherwise. If the intent's TAG is "1", leaving by the back image or the back key
 * becomes a logout that returns to the login screen.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.adapter.QAAdapter;
import com.elbenex.app.bean.PwdQA;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.QAWebService;

import java.util.ArrayList;
import java.util.List;

public class SettingPwdProtectNewActivity extends BaseActivity {

    Context context;

    Spinner SpinnerOne;
    Spinner SpinnerTwo;
    Spinner SpinnerThree;
    EditText edtResultOne;
    EditText edtResultTwo;
    EditText edtResultThree;
    LinearLayout layout_pwd;
    ImageView left_back;


    QAAdapter adapter1;
    QAAdapter adapter2;
    QAAdapter adapter3;
    PwdQA qa1;
    /**
     * q1–q3 and a1–a3 hold the question texts and trimmed answers copied by GetQuetion, so the
     * background save reads plain strings rather than views.
     */
    String q1 = "";
    PwdQA qa2;
    String q2 = "";
    PwdQA qa3;
    String q3 = "";
    String a1 = "";
    String a2 = "";
    String a3 = "";
    /**
     * Launch options read in onCreate: Tag "1" makes leaving the screen log out, and IsQA picks
     * the update request over the first-time save.
     */
    String Tag = "";
    boolean IsQA=false;
    String PayPassword="";

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd_protect);
        ButterKnife.bind(this);
        setTitle("密保问题");

        context = this;
        // Hidden until load has filled the spinners, so nothing can be chosen before the questions
        // arrive.
        layout_pwd.setVisibility(View.GONE);
        Tag = getIntent().getStringExtra("TAG");
        IsQA = getIntent().getBooleanExtra("IsQA",false);
        // getStringExtra returns null when TAG is absent; the empty default lets toback and
        // onKeyDown call equals on it.
        if (Tag == null) {
            Tag = "";
        }
        if (PayPassword == null) {
            PayPassword = "";
        }
        load();

        SpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is load's null placeholder, so choosing it sets qa1 back to null.
                qa1 = adapter1.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        SpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                qa2 = adapter2.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        SpinnerThree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                qa3 = adapter3.getItem(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void load() {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {

                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                QAWebService webService = new QAWebService();
                Result result = webService.doGetQuestionItems();
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                // The leading null entry makes each spinner start on no real question, and
                // Validation rejects that null selection.
                List<PwdQA> qaList = new ArrayList<>();
                qaList.add(null);
                if (result.isSuccess()) {
                    // Questions come from the content.Dictionarys list in the response. If the
                    // request fails, the layout stays hidden and the spinners stay empty.
                    qaList.addAll(result.getResponseObjectList(PwdQA.class, "content.Dictionarys"));
                    if (qaList.size() > 0) {
                        // The three adapters share one list, so every spinner offers the same
                        // questions but keeps its own selection.
                        adapter1 = new QAAdapter(SettingPwdProtectNewActivity.this, qaList);
                        adapter2 = new QAAdapter(SettingPwdProtectNewActivity.this, qaList);
                        adapter3 = new QAAdapter(SettingPwdProtectNewActivity.this, qaList);
                        qa1 = adapter1.getItem(0);
                        qa2 = adapter2.getItem(0);
                        qa3 = adapter3.getItem(0);
                        SpinnerOne.setAdapter(adapter1);
                        SpinnerTwo.setAdapter(adapter2);
                        SpinnerThree.setAdapter(adapter3);
                        layout_pwd.setVisibility(View.VISIBLE);
                    }
                }
                super.onPostExecute(result);
            }
        }.execute();
    }

    public void SaveOnClick() {
        // The dialog is prepared before validation but is shown only by the save or update task.
        // Style 0 is the spinning indicator.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(0);
        progressDialog.setMessage("正在保存···");
        progressDialog.setProgress(1000);
        progressDialog.setCanceledOnTouchOutside(false);
        if (!Validation()) {
            return;
        }
        // Runs only after Validation has rejected null selections, which are the same items the
        // listeners copy into qa1–qa3.
        GetQuetion();
        if(IsQA){
            doUpdateQA();
        }else{
            SaveQuestion();
        }
    }

    /**
     * Handler for the back image. With Tag "1" the user is logged out instead of the screen simply
     * closing.
     */
    public void toback(){
        try {
            if(Tag.equals("1")){
                // 发送注销请求
                doLoginOut();
            }else{
                //正常跳转会上级
                super.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops at the first failed check and shows an alert. The checks are: all three questions
     * chosen, no two the same by toString (for example, spinners one and three on the same
     * question fail), and all answers filled in. The first answer is trimmed before its check; the
     * other two are checked by raw length.
     */
    private boolean Validation() {
        if (SpinnerOne.getSelectedItem() == null || SpinnerTwo.getSelectedItem() == null || SpinnerThree.getSelectedItem() == null) {
            DialogHelper.alert(this, "问题不能为空！");
            return false;
        } else if (SpinnerOne.getSelectedItem().toString().equals(SpinnerTwo.getSelectedItem().toString())
                || SpinnerOne.getSelectedItem().toString().equals(SpinnerThree.getSelectedItem().toString())
                || SpinnerTwo.getSelectedItem().toString().equals(SpinnerThree.getSelectedItem().toString())) {
            DialogHelper.alert(this, "问题不能一样！");
            return false;
        }
        if (edtResultOne.getText().toString().trim().length() == 0 || edtResultTwo.getText().length() == 0 || edtResultThree.getText().length() == 0) {
            DialogHelper.alert(this, "答案不能为空！");
            return false;
        }
        return true;
    }

    /**
     * Takes a snapshot on the UI thread for the background tasks, and the answers are trimmed
     * here.
     */
    private void GetQuetion() {
        q1 = qa1.getText();
        q2 = qa2.getText();
        q3 = qa3.getText();
        a1 = edtResultOne.getText().toString().trim();
        a2 = edtResultTwo.getText().toString().trim();
        a3 = edtResultThree.getText().toString().trim();
    }

    /**
     * First-time save; the server's message goes to alertFinishtoResult whether or not the request
     * succeeded.
     */
    private void SaveQuestion() {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                QAWebService webService = new QAWebService();

                Result result = webService.doSave(q1, a1, q2, a2, q3, a3);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                progressDialog.dismiss();
                DialogHelper.alertFinishtoResult(SettingPwdProtectNewActivity.this, result.getMessage());
                super.onPostExecute(result);
            }
        }.execute();
    }


    /**
     * Used when IsQA is set. It follows the same flow as SaveQuestion but calls doUpdateQA with an
     * empty first argument.
     */
    private void doUpdateQA() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected Result doInBackground(Void... params) {
                QAWebService webService = new QAWebService();
                Result result = webService.doUpdateQA("",q1, a1, q2, a2, q3, a3);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                progressDialog.dismiss();
                DialogHelper.alertFinishtoResult(SettingPwdProtectNewActivity.this, result.getMessage());
                super.onPostExecute(result);
            }
        }.execute();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key with Tag "1" triggers logout, and the key event is passed on to super
        // either way.
        if(keyCode==KeyEvent.KEYCODE_BACK&&Tag.equals("1")){
            // 发送注销请求
            doLoginOut();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Ends the session on the server. If the call fails, no navigation happens here.
     */
    private void doLoginOut(){
        Log.d("LOGOUT","LOGOUT");
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected Result doInBackground(Void... params) {
                AuthenticationWebService authenticationWebService=new AuthenticationWebService();
                Result  result= authenticationWebService.doLoginOut();
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()){
                    //   销毁当前Activity，跳转至登入界面重新登录
                    Intent mainIntent = new Intent(context, LoginActivity.class);
                    // CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both
                    // are set here.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                    // Closes this screen after the login screen has been started in a fresh task.
                    finish();
                }
            }

        }.execute();
    }

}
