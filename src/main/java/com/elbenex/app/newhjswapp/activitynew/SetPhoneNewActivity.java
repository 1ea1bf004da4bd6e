/*
 * Screen that confirms a new mobile number with an SMS code and an image captcha, then submits the
 * change. The number comes from the launching intent and is shown masked, and onResume fetches a
 * new captcha each time the screen comes back to the foreground. onViewClicked dispatches the
 * three clickable views. The send button requests an SMS code and, on success, starts a countdown
 * of about sixty seconds on its own label. Submit checks that both codes are filled in and posts
 * the number, captcha and SMS code together, with each network call running in an AsyncTask.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.AuthenticationWebService;
import com.elbenex.app.webservice.MemberProfileWebService;

public class SetPhoneNewActivity extends BaseActivity {

    Context context;

    /**
     * Entrance chooses the title: 1 for changing the number, 2 for completing it. Any other value
     * keeps the default title.
     */
    int Entrance=0;
    String newPhone="";
    boolean IsCountDown=false;

    TextView tvPhone;
    EditText editSMS;
    TextView tvSendOut;
    EditText editValidatecode;
    ImageView imageCode;

    /**
     * Copied from the two inputs on every click and later read by doSetPhone's background thread.
     */
    String stSMS;
    String stValidatecode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_phone);
        // Must run before any view field is used, since the generated binder is what fills tvPhone
        // and the others.
        ButterKnife.bind(this);
        enableBackPressed();

        context=this;
        Entrance=getIntent().getIntExtra("Entrance",0);
        newPhone = getIntent().getStringExtra("newPhone");
        if(newPhone!=null&&!newPhone.equals("")){
            // Masks the fourth to seventh characters, so for example 13812345678 is shown as
            // 138****5678. The number is expected to be at least seven characters long.
            tvPhone.setText(newPhone.substring(0,3)+"****"+newPhone.substring(7,newPhone.length()));
        }
        switch (Entrance){
            case 1:
                this.setTitle("修改手机号码");
                break;
            case 2:
                this.setTitle("完善手机号码");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 初始化验证码图片
        ImageValidation();
    }

    /**
     * Both code fields are read before dispatching, but only the submit branch checks them, and
     * the check is on the raw text without trimming.
     */
    public void onViewClicked(View view) {
        stSMS = editSMS.getText().toString();
        stValidatecode = editValidatecode.getText().toString();
        switch (view.getId()) {
            case R.id.btnSubmit:
                if(stSMS.equals("")){
                    Toast(this,"短信验证码不能为空！");
                    return;
                }
                if(stValidatecode.equals("")){
                    Toast(this,"图形验证码不能为空！");
                    return;
                }
                // 提交修改手机号码
                doSetPhone();

                break;
            case R.id.image_code:
                // 刷新验证码
                ImageValidation();
                break;
            case R.id.tvSendOut:
                // 发送验证码
                SendMoblePhoneCode();
                break;
        }
    }


    /**
     * Sends newPhone together with stValidatecode and stSMS as last captured by onViewClicked,
     * with the request running off the UI thread.
     */
    public void doSetPhone(){

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... param) {

                MemberProfileWebService webService = new MemberProfileWebService();
                Result result = webService.doChangeMobilePhone(newPhone, stValidatecode,stSMS);
                return result;
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if(result.isSuccess()) {
                        try {
                            //关闭上级输入手机页
                            NewPhoneNewActivity.newPhoneNewActivity.finish();
                            // The static field holds the preceding number-entry activity, and it
                            // is cleared once that page has been closed.
                            NewPhoneNewActivity.newPhoneNewActivity=null;
                            DialogHelper.alertFinishtoResult(context,result.getMessage());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        Toast(context,result.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.execute();
    }

    /**
     * Fetches the captcha bitmap in the background. A null bitmap only produces a toast, so any
     * earlier image stays in place.
     */
    public void ImageValidation(){

        new AsyncTask<Void, Void, Bitmap>() {


            @Override
            protected Bitmap doInBackground(Void... voids) {

                AuthenticationWebService authenticationWebService=new AuthenticationWebService();
                Bitmap bitmap=authenticationWebService.doGetValidateCode();
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap  bitmap) {
                super.onPostExecute(bitmap);
                try {
                    if (bitmap!=null){
                        imageCode.setImageBitmap(bitmap);
                    }else{
                        Toast(context,"验证码加载异常！");
                    }
                } catch (Exception ex) {
                    Log.i("TGA","image_codeException:"+ex);
                }
            }

        }.execute();
    }

    int time=60;
    long millisInFuture= 1000;//一秒的毫秒数
    long countDownInterval = 1000;//设置间隔时间

    /**
     * Each call starts a new, already running timer. Its length is 1000*60+120 = 60120 ms with
     * one-second ticks, and the extra 120 ms keeps the first tick above 60000, so l/1000-1 shows
     * 59 first.
     */
    public CountDownTimer CountDownTimer() {

        CountDownTimer timer=new CountDownTimer(millisInFuture*time+120,countDownInterval){

            @Override
            public void onTick(long l) {

                // For example, l = 1500 gives 1500/1000-1 = 0.
                tvSendOut.setText((l/millisInFuture-1)+"秒后可重发");
                // When the display reaches 0, onFinish is also posted one second later to reset
                // the label. The timer's own onFinish still runs when its time runs out.
                if((l/millisInFuture-1)==0){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onFinish();
                        }
                    },1000);
                }
                IsCountDown=true;
            }

            @Override
            public void onFinish() {

                tvSendOut.setText("重新获取");
                IsCountDown=false;
            }
        }.start();

        return timer;
    }

    /**
     * The countdown starts only after the server reports success. Failures appear in a dialog
     * instead of a toast.
     */
    public void SendMoblePhoneCode(){

        new AsyncTask<Void, Void, Result>() {


            @Override
            protected Result doInBackground(Void... voids) {

                MemberProfileWebService memberProfileWebService=new MemberProfileWebService();
                Result result=memberProfileWebService.doSendMobilePhoneCode(newPhone);
                return result;
            }

            @Override
            protected void onPostExecute(Result  result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()){
                        CountDownTimer();
                        Toast(context,result.getMessage());
                    }else{
                        DialogHelper.alert(context,result.getMessage());
                    }
                } catch (Exception ex) {
                    Log.i("TGA","image_codeException:"+ex);
                }
            }

        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CountDownTimer().cancel();
    }
}
