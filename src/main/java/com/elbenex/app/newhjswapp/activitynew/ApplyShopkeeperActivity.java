/*
 * Lets a user submit, revise or view a shopkeeper application with name, phone, remark and three
 * document photos. onCreate binds the views and fetches any existing application, and initSetView
 * fills the form and chooses a mode from its flags. A tap on a photo starts a pick with code 1, 2
 * or 3. onActivityResult and getOutput send the picked image through a crop screen, and
 * uploadHeadImage stores the filename the server returns. tvConfirm runs isCheck, then posts
 * toJson's fields.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.Activity;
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
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.helper.UCropHelper;
import com.elbenex.app.newhjswapp.beannew.ApplyShopkeepers;
import com.elbenex.app.util.IntentUtil;
import com.elbenex.app.webservice.ApplyShopkeeperWebService;
import com.loopj.android.http.Base64;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyShopkeeperActivity extends BaseActivity {

    // Views are bound by ApplyShopkeeperActivity$$ViewBinder
    ImageView rightMore;
    EditText etCollectionAccount;
    EditText etRemark;
    ImageView leftBack;
    TextView toolbarTitle;
    Toolbar toolbar;
    RelativeLayout layoutLoading;
    EditText etFullName;
    EditText etPhone;
    ImageView ivIDCardFront;
    ImageView ivIDCardBack;
    ImageView ivBusinessLicense;

    TextView tvConfirm;
    private Context mContext;
    private int select = 0;
    /**
     * These are the values toJson sends. Each image field holds only a filename: either the last
     * URL segment of an existing record or the name returned by an upload. isCheck treats an empty
     * one as not yet provided.
     */
    private String mFullName = "", mMobilePhone = "", mRemark = "", mIDCardFront = "", mIDCardBack = "",
            mBusinessLicense = "";
    /**
     * Holds the first fetched record, or null when none came back.
     */
    private ApplyShopkeepers mApplyLegalPersons;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyshopkeeper);
        // Must follow setContentView, because the binder looks up views in the content just set;
        // until then every view field is null.
        ButterKnife.bind(this);
        enableBackPressed();
        mContext = this;
        setTitle("店主申请");
        SharedPreferencesHelper.read(this, "MEMBER_CODE", "");

        select = getIntent().getIntExtra("select", 0);
        loadGetApplyLegalPerson();
    }

    /**
     * The codes 1, 2 and 3 given to goActionPick come back in onActivityResult and
     * uploadHeadImage. There they pick the view and field to update, so all three places must keep
     * the same mapping.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivIDCardFront:
                IntentUtil.getInstance().goActionPick(this, 1);
                break;
            case R.id.ivIDCardBack:
                IntentUtil.getInstance().goActionPick(this, 2);
                break;
            case R.id.ivBusinessLicense:
                IntentUtil.getInstance().goActionPick(this, 3);
                break;
            case R.id.tvConfirm:
                // isCheck returns true when something is missing and has already shown a toast, so
                // the submit is skipped.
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
                return new ApplyShopkeeperWebService().doGetApplyShopkeeper();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                // On failure nothing is shown and tvConfirm keeps its layout visibility. The
                // button is only forced visible when the list comes back empty. A screen already
                // left shows nothing.
                if (result.isSuccess() && !isDestroyed()) {

                    // Records are read from the content.ApplyShopkeepers path, and only the first
                    // one is used.
                    List<ApplyShopkeepers> urlList = result.getResponseObjectList(ApplyShopkeepers.class,
                            "content.ApplyShopkeepers");
                    if (urlList != null && urlList.size() > 0) {
                        mApplyLegalPersons = urlList.get(0);
                        initSetView();

                    } else {
                        tvConfirm.setVisibility(View.VISIBLE);

                    }

                }
            }
        }.execute();
    }

    /**
     * Each photo URL is split on '/' and its last segment is kept as the filename to resubmit. For
     * example, a URL ending in /upload/a1.jpg yields a1.jpg, so confirming without new photos
     * sends the stored names. Glide loads the full URL and shows pictures_no if the load fails.
     */
    private void initSetView() {
        if (mApplyLegalPersons != null) {
            etFullName.setText(mApplyLegalPersons.getFullName());
            etPhone.setText(mApplyLegalPersons.getMobilePhone());

            String[] split = mApplyLegalPersons.getIDCardFront().split("/");
            mIDCardFront = split[split.length - 1];
            Glide.with(mContext).load(mApplyLegalPersons.getIDCardFront()).error(R.drawable.pictures_no).into(ivIDCardFront);
            split = mApplyLegalPersons.getIDCardBack().split("/");
            mIDCardBack = split[split.length - 1];
            Glide.with(mContext).load(mApplyLegalPersons.getIDCardBack()).error(R.drawable.pictures_no).into(ivIDCardBack);
            split = mApplyLegalPersons.getBusinessLicense().split("/");
            mBusinessLicense = split[split.length - 1];
            Glide.with(mContext).load(mApplyLegalPersons.getBusinessLicense()).error(R.drawable.pictures_no).into(ivBusinessLicense);

            // Audited, not successful and valid means the application can be revised, so the form
            // stays editable and the button shows.
            if (mApplyLegalPersons.isAudited() && !mApplyLegalPersons.isSuccess() && mApplyLegalPersons.isValid()) {
                setTitle("修改店主申请");
                tvConfirm.setVisibility(View.VISIBLE);
            } else if (mApplyLegalPersons.isAudited() && mApplyLegalPersons.isSuccess() && mApplyLegalPersons.isValid()) {
                setTitle("店主信息");
                tvConfirm.setVisibility(View.GONE);
                etFullName.setEnabled(false);
                etPhone.setEnabled(false);
                ivIDCardFront.setOnClickListener(null);
                ivIDCardBack.setOnClickListener(null);
                ivBusinessLicense.setOnClickListener(null);
            } else {
                setTitle("店主申请");
                tvConfirm.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on the thread pool. toJson is called in doInBackground and reads the fields that
     * isCheck set on the main thread just before.
     */
    private void loadApplyLegalPerson() {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                return new ApplyShopkeeperWebService().doApplyShopkeeper(toJson().toString());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                if (result.isSuccess()) {

                    // On success the server's message goes to the dialog helper. On failure it is
                    // toasted and the form stays for another try.
                    DialogHelper.alertFinishtoResult(mContext, result.getMessage(), null);
                } else {
                    MyToast(result.getMessage());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Copies the trimmed name, phone and remark into their fields, then checks name, phone, front,
     * back and license in that order. Only the first empty one is toasted. The remark may be
     * empty.
     */
    private boolean isCheck() {
        mFullName = etFullName.getText().toString().trim();
        mMobilePhone = etPhone.getText().toString().trim();
        mRemark = etRemark.getText().toString().trim();
        if ("".equals(mFullName)) {
            MyToast("请填写姓名!");
            return true;
        } else if ("".equals(mMobilePhone)) {
            MyToast("请填写手机号!");
            return true;
        } else if ("".equals(mIDCardFront)) {
            MyToast("请上传身份证正面图片!");
            return true;
        } else if ("".equals(mIDCardBack)) {
            MyToast("请上传身份证反面图片!");
            return true;
        } else if ("".equals(mBusinessLicense)) {
            MyToast("请上传营业执照图片!");
            return true;
        }
        return false;
    }

    /**
     * Reads only the fields, never the views, so isCheck must run first or the text values are
     * still empty.
     */
    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FullName", mFullName);
            jsonObject.put("MobilePhone", mMobilePhone);
            jsonObject.put("Remark", mRemark);
            jsonObject.put("IDCardFront", mIDCardFront);
            jsonObject.put("IDCardBack", mIDCardBack);
            jsonObject.put("BusinessLicense", mBusinessLicense);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Uploads one cropped image. On success it points the view for requestCode at the server URL
     * and records the returned filename. Any other code changes nothing.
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
                ApplyShopkeeperWebService userWebService = new ApplyShopkeeperWebService();
                // Compression and Base64 encoding run here on the worker thread because their cost
                // grows with image size.
                byte[] bitmapByte = getBitmapByte(bitmap);
                String icon = Base64.encodeToString(bitmapByte, 0, bitmapByte.length, Base64.DEFAULT);
                return userWebService.doUpdateImg(icon);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                if (result.isSuccess()) {
                    try {
                        JSONObject jsonObject = result.getResponseJSONObject();
                        // Both keys are read before anything changes, so a missing key lands in
                        // the catch and leaves the previous image and filename.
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
                            case 3:
                                Glide.with(mContext).load(url).into(ivBusinessLicense);
                                mBusinessLicense = filename;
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
     * Compresses to JPEG at quality 50 in memory. Closing a ByteArrayOutputStream has no effect,
     * so toByteArray still returns the full data.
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
        return out.toByteArray();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop is ignored, and the slot keeps its image and filename.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    getOutput(ivIDCardFront, requestCode, data);
                    break;
                case 2:
                    getOutput(ivIDCardBack, requestCode, data);
                    break;
                case 3:
                    getOutput(ivBusinessLicense, requestCode, data);
                    break;
            }
        }
    }

    /**
     * The crop screen is started with the same request code. UCrop.getOutput only yields a URI
     * when this intent is already a crop result; for a plain pick it yields nothing and only the
     * crop screen opens. The crop result then returns to this method, which uploads the image.
     */
    private void getOutput(ImageView imageview, int requestCode, Intent data) {
        Uri selectedImage = data.getData();
        final Uri uri = UCrop.getOutput(data);
        if (uri == null) {
            new UCropHelper().startUCrop(this, selectedImage, requestCode, false);
        } else {
            try {
                // Decodes the cropped file on the main thread and shows it at once as a preview.
                // When the upload succeeds, the server copy replaces the preview.
                InputStream inputStream = getContentResolver().openInputStream(uri);
                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                uploadHeadImage(bitmap, requestCode);
                imageview.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
