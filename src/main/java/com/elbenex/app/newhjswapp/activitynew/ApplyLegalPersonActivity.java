/*
 * Lets a user submit or revise a legal-person application made of a name, a phone number and front
 * and back ID-card photos. On start it fetches any existing application, and initSetView fills the
 * form and picks one of three modes from its flags. Each photo goes through pick, crop and upload.
 * Request code 1 means the front and 2 the back, and that code is carried through
 * onActivityResult, getOutput and uploadHeadImage to decide which view and filename field to
 * update. Confirm validates with isCheck and then posts the name, phone and the two stored
 * filenames as JSON.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.R;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.helper.UCropHelper;
import com.elbenex.app.newhjswapp.beannew.ApplyLegalPersons;
import com.elbenex.app.util.IntentUtil;
import com.elbenex.app.webservice.ApplyLegalPersonWebService;
import com.loopj.android.http.Base64;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyLegalPersonActivity extends BaseActivity {



    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    RelativeLayout layoutLoading;
    EditText etFullName;
    EditText etPhone;
    ImageView ivIDCardFront;
    ImageView ivIDCardBack;
    TextView tvConfirm;


    /**
     * Holds this activity for the Glide and dialog calls made from the async callbacks.
     */
    private Context mContext;

    /**
     * Filled by isCheck from the trimmed inputs just before submission.
     */
    private String mFullName = "";
    private String mMobilePhone = "";
    /**
     * Server-side filenames of the ID-card images. They stay empty until an upload succeeds or an
     * existing application supplies them, and isCheck rejects empty values.
     */
    private String mIDCardFront = "";
    private String mIDCardBack = "";

    /**
     * The existing application returned by the server, or null when none was found.
     */
    private ApplyLegalPersons mApplyLegalPersons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applylegalperson);
        ButterKnife.bind(this);

        enableBackPressed();

        mContext = this;
        setTitle("法人申请");

        loadGetApplyLegalPerson();
    }

    /**
     * The 1 and 2 passed to the picker come back as request codes in onActivityResult, and they
     * select the front or back image from then on.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivIDCardFront:
                IntentUtil.getInstance().goActionPick(this, 1);
                break;
            case R.id.ivIDCardBack:
                IntentUtil.getInstance().goActionPick(this, 2);
                break;
            case R.id.tvConfirm:
                // isCheck returns true when a value is missing, after showing a toast, so
                // submission stops here.
                if (isCheck()) {
                    return;
                }
                loadApplyLegalPerson();
                break;
        }
    }



    private void loadGetApplyLegalPerson() {

        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return new ApplyLegalPersonWebService().doGetApplyLegalPerson();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();

                // The isDestroyed check keeps a late response from touching a closed screen's
                // views. On failure, nothing is shown besides hiding the loading view.
                if (result.isSuccess() && !isDestroyed()) {
                    List<ApplyLegalPersons> ApplyLegalPersons = result.getResponseObjectList(
                            ApplyLegalPersons.class,
                            "content.ApplyLegalPersons");
                    // Only the first application is used. When there is none, only the confirm
                    // button is shown, for a fresh application.
                    if (ApplyLegalPersons != null && ApplyLegalPersons.size() > 0) {
                        mApplyLegalPersons = ApplyLegalPersons.get(0);
                        initSetView();
                    } else {
                        tvConfirm.setVisibility(View.VISIBLE);
                    }


                }
            }
        }.execute();
    }

    /**
     * 加载view对象
     */
    private void initSetView() {

        if (mApplyLegalPersons != null) {
            etFullName.setText(mApplyLegalPersons.getLegalPerson());
            etPhone.setText(mApplyLegalPersons.getMobilePhone());

            // Keeps the last path segment of the image URL, so "a/b/c.jpg" gives "c.jpg". isCheck
            // then passes, and resubmitting without new photos sends these names.
            String[] front = mApplyLegalPersons.getIDCardFront().split("/");
            mIDCardFront = front[front.length - 1];
            Glide.with(mContext)
                    .load(mApplyLegalPersons.getIDCardFront())
                    .error(R.drawable.pictures_no)
                    .into(ivIDCardFront);

            String[] back = mApplyLegalPersons.getIDCardBack().split("/");
            mIDCardBack = back[back.length - 1];
            Glide.with(mContext)
                    .load(mApplyLegalPersons.getIDCardBack())
                    .error(R.drawable.pictures_no)
                    .into(ivIDCardBack);

            // Audited, not successful and valid gives an editable revision with confirm shown.
            // Audited, successful and valid gives read-only mode: inputs are disabled and the
            // image listeners are cleared, so no new photo can be picked. Any other flag
            // combination is treated as a new application.
            if (mApplyLegalPersons.isAudited()&&!mApplyLegalPersons.isSuccess() && mApplyLegalPersons.isValid()) {
                setTitle("修改法人申请");
                tvConfirm.setVisibility(View.VISIBLE);
            }else if (mApplyLegalPersons.isAudited()&&mApplyLegalPersons.isSuccess() && mApplyLegalPersons.isValid()) {
                setTitle("法人信息");
                tvConfirm.setVisibility(View.GONE);
                etFullName.setEnabled(false);
                etPhone.setEnabled(false);
                ivIDCardFront.setOnClickListener(null);
                ivIDCardBack.setOnClickListener(null);
            } else {
                setTitle("法人申请");
                tvConfirm.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 法人申请
     */
    private void loadApplyLegalPerson() {


        // Runs on the thread-pool executor instead of the default serial one, so it does not wait
        // behind other tasks.
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                ApplyLegalPersonWebService service = new ApplyLegalPersonWebService();
                // toJson runs on the worker thread and reads the fields that isCheck filled on the
                // main thread just before this task started.
                return service.doApplyLegalPerson(toJson().toString());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();


                // On success, the message is shown through alertFinishtoResult with null as its
                // third argument. A failure is only toasted.
                if (result.isSuccess()) {
                    DialogHelper.alertFinishtoResult(
                            mContext,
                            result.getMessage(),
                            null);
                } else {
                    MyToast(result.getMessage());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * 验证数据
     *
     * @return
     */
    private boolean isCheck() {
        // Trims both inputs, so whitespace-only entries count as empty. The checks run in order
        // and stop at the first missing value.
        mFullName = etFullName.getText().toString().trim();
        mMobilePhone = etPhone.getText().toString().trim();
        if ("".equals(mFullName)) {
            MyToast("请填写姓名!");
            return true;
        }

        if ("".equals(mMobilePhone)) {
            MyToast("请填写手机号!");
            return true;
        }

        // The image names are not read from the views. They come from a successful upload or from
        // the loaded application.
        if ("".equals(mIDCardFront)) {
            MyToast("请上传身份证正面图片!");
            return true;
        }
        if ("".equals(mIDCardBack)) {
            MyToast("请上传身份证反面图片!");
            return true;
        }

        return false;
    }

    /**
     * 转成Json
     *
     * @return
     */
    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LegalPerson", mFullName);
            jsonObject.put("MobilePhone", mMobilePhone);
            jsonObject.put("IDCardFront", mIDCardFront);
            jsonObject.put("IDCardBack", mIDCardBack);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Uploads a picked and cropped ID-card image. requestCode 1 updates the front view and
     * filename, 2 the back, and any other value changes nothing.
     */
    private void uploadHeadImage(final Bitmap bitmap, final int requestCode) {

        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ApplyLegalPersonWebService imgService = new ApplyLegalPersonWebService();
                // Converts the bitmap to JPEG bytes and then Base64 text on the worker thread,
                // before sending it.
                byte[] bytes = getBitmapByte(bitmap);
                String img = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
                return imgService.doUpdateImg(img);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                // A failed upload only hides the loading view. The local preview from getOutput
                // stays, but the filename field keeps its previous value.
                if (result.isSuccess()) {
                    try {
                        JSONObject jsonObject = result.getResponseJSONObject();
                        // The response supplies a display URL and a filename: the URL is loaded
                        // into the view and the filename is kept for submission. A missing key
                        // throws into the catch below and leaves the earlier filename in place.
                        String url = jsonObject.getString("url");
                        String filename = jsonObject.getString("filename");

                        switch (requestCode) {
                            case 1:
                                Glide.with(mContext).load(url).into(ivIDCardFront);
                                mIDCardFront = filename;
                                break;
                            case 2:
                                Glide.with(mContext).load(url).into(ivIDCardBack);
                                mIDCardBack = filename;
                                break;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * 把bitmap转成byte数组
     *
     * @return
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] result = out.toByteArray();
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Codes 1 and 2 arrive twice per photo, once from the
        // picker and once from the crop, and both go to getOutput.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getOutput(ivIDCardFront, requestCode, data);
                    break;
                case 2:
                    getOutput(ivIDCardBack, requestCode, data);
                    break;
            }

        }
    }

    private void getOutput(ImageView imageView, int requestCode, Intent data) {
        // The picked image's URI, used only to start the crop.
        Uri uri = data.getData();
        // Starts the crop with the same request code unless this intent already carries crop
        // output, in which case that image is uploaded below.
        final Uri output = UCrop.getOutput(data);
        if (output == null) {
            new UCropHelper().startUCrop(this, uri, requestCode, false);
        }
        //返回一个URI，你可以从中获得一个图像
        if (output != null) {

            try {
                // Decodes the cropped image from the crop output URI and uploads it. The preview
                // is set at once while the upload runs in the background. If opening the stream
                // fails, the error is printed and nothing is uploaded.
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(output));
                uploadHeadImage(bitmap, requestCode);
                imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
