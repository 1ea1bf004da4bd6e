/*
 * Screen for composing a message. toSave first runs Validation, then copies the trimmed subject
 * and content into fields and sends them through MessageWebService on a background task. The
 * server's message is always shown as a toast. On success the screen returns RESULT_OK with an
 * empty intent and closes, so a caller waiting for a result can refresh.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.webservice.MessageWebService;

public class MessageAddActivity extends BaseActivity {

    EditText Subject;
    EditText Content;
    /**
     * Holds the trimmed text taken on the main thread, so the background task sends these strings
     * rather than reading the views.
     */
    String s_subject="",s_content="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_add);
        ButterKnife.bind(this);
        this.setTitle("新增留言");
        enableBackPressed();

    }

    public void toSave(){
        if(!Validation()){
            return;
        }
        s_subject =Subject.getText().toString().trim();
        s_content =Content.getText().toString().trim();
        new AsyncTask<Void, Void, Result>(){

            @Override
            protected Result doInBackground(Void... voids) {
                MessageWebService webService = new MessageWebService();
                return webService.doSave(s_subject,s_content);
            }
            @Override
            protected void onPostExecute(Result aBoolean) {
                super.onPostExecute(aBoolean);
                // The toast shows the returned message whether the save succeeded or not, and the
                // screen stays open on failure so the user can retry.
                setToastTips(MessageAddActivity.this, aBoolean.getMessage());
                if (aBoolean.isSuccess()){
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
            }

        }.execute();

    }
    /**
     * Trims before checking, so whitespace-only input such as "   " counts as empty. The subject
     * is checked before the content, and only the first failure is reported.
     */
    private boolean Validation() {
        if (Subject.getText().toString().trim().length() == 0) {
            setToastTips(this, "留言标题不能为空!");
            return false;
        }
        if (Content.getText().toString().trim().length() == 0) {
            setToastTips(this, "留言内容不能为空!");
            return false;
        }
        return true;
    }
}
