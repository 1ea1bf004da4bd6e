/*
 * Lets a user apply to become a shopkeeper by entering a name, phone, payout account and remark
 * and attaching a business-license image. On start it fetches any earlier application in the
 * background. If one exists, it fills the form and, depending on that application's audit flags,
 * leaves the form editable or locks it. Tapping the image starts a pick, then a crop, then an
 * upload whose returned filename is stored in mBusinessLicense. Tapping confirm validates the
 * fields and posts them as JSON; toJson serialises the values that isCheck captured, so validation
 * must run first.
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
import com.elbenex.app.helper.SharedPreferencesHelper;
import com.elbenex.app.helper.UCropHelper;
import com.elbenex.app.newhjswapp.beannew.ApplyShopkeepers;
import com.elbenex.app.util.IntentUtil;
import com.elbenex.app.webservice.ApplyShopkeeperWebService;
import com.loopj.android.http.Base64;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyShopkeeperBusinessLicenseActivity extends BaseActivity {

    ImageView leftBack;
    TextView toolbarTitle;
    ImageView rightMore;
    Toolbar toolbar;
    RelativeLayout layoutLoading;
    EditText etFullName;
    EditText etPhone;
    EditText etCollectionAccount;
    EditText etRemark;
    ImageView ivBusinessLicense;
    TextView tvConfirm;

    /**
     * Holds the earlier application returned by the server, or null when there is none;
     * initSetView reads it.
     */
    private ApplyShopkeepers mApplyLegalPersons;
    private Context mContext;
    private int select = 0;
    private String mFullName = "";
    private String mMobilePhone = "";
    private String mCollectionAccount = "";
    private String mRemark = "";
    /**
     * Holds the server-side filename of the license image, not a URL. It stays empty until an
     * existing application is loaded or an upload succeeds, and isCheck blocks submission while it
     * is empty.
     */
    private String mBusinessLicense = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyshopkeeper_2);
        // Binding must come before the fetch below, because that fetch's completion writes to the
        // bound views.
        ButterKnife.bind(this);
        enableBackPressed();
        mContext = this;

        setTitle("店主申请");
        SharedPreferencesHelper.read(this, "MEMBER_CODE", "");
        select = getIntent().getIntExtra("select", 0);

        loadGetApplyLegalPerson();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBusinessLicense:
                // Request code 3 ties the pick result back to the license image in
                // onActivityResult and in uploadHeadImage.
                IntentUtil.getInstance().goActionPick(this, 3);
                break;
            case R.id.tvConfirm:
                // isCheck returns true when something is missing, so submission happens only when
                // it returns false.
                if (!isCheck()) {
                    loadApplyLegalPerson();
                }
                break;
        }
    }

    /**
     * 加载申请状态
     */
    private void loadGetApplyLegalPerson() {
        // This task runs through execute(), the serial executor, while the submit and upload tasks
        // use the thread pool.
        new AsyncTask<Void, Void, Result>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... params) {
                ApplyShopkeeperWebService service = new ApplyShopkeeperWebService();
                return service.doGetApplyShopkeeper();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                // On failure, or once the screen is left, nothing is shown and the confirm button
                // keeps its layout visibility.
                if (result.isSuccess() == true && !isDestroyed()) {
                    List<ApplyShopkeepers> list = result.getResponseObjectList(ApplyShopkeepers.class, "content.ApplyShopkeepers");
                    // A null or empty list means there is no earlier application, so the form
                    // stays blank and the confirm button is shown.
                    if (list != null && list.size() > 0) {
                        mApplyLegalPersons = list.get(0);
                        initSetView();
                    } else {
                        tvConfirm.setVisibility(View.VISIBLE);
                    }
                }
            }
        }.execute();
    }

    private void initSetView() {
        if (mApplyLegalPersons != null) {
            etFullName.setText(mApplyLegalPersons.getFullName());
            etPhone.setText(mApplyLegalPersons.getMobilePhone());
            etCollectionAccount.setText(mApplyLegalPersons.getCollectionAccount());
            // Only the last path segment of the stored URL is kept. For example, "a/b/lic.jpg"
            // yields "lic.jpg", which matches the bare filename that an upload stores.
            String business[] = mApplyLegalPersons.getBusinessLicense().split("/");
            mBusinessLicense = business[business.length - 1];
            Glide.with(mContext).load(mApplyLegalPersons.getBusinessLicense()).error(R.drawable.pictures_no).into(ivBusinessLicense);
            // Audited, not successful and valid: the application can be edited and resubmitted.
            if (mApplyLegalPersons.isAudited() == true && mApplyLegalPersons.isSuccess() == false && mApplyLegalPersons.isValid() == true) {
                setTitle("修改店主申请");
                tvConfirm.setVisibility(View.VISIBLE);
            } else if(mApplyLegalPersons.isAudited() == true && mApplyLegalPersons.isSuccess() == true && mApplyLegalPersons.isValid() == true){
                setTitle("店主信息");
                tvConfirm.setVisibility(View.GONE);
                etFullName.setEnabled(false);
                etPhone.setEnabled(false);
                ivBusinessLicense.setOnClickListener(null);
            } else {
                setTitle("店主申请");
                tvConfirm.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 提交店主申请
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
                ApplyShopkeeperWebService service = new ApplyShopkeeperWebService();
                // toJson reads the values captured by the preceding isCheck call, not the views
                // directly.
                return service.doApplyShopkeeper(toJson().toString());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                // On success the server message is shown through DialogHelper; on failure it
                // appears as a toast and the form is left as it is.
                if (result.isSuccess()) {
                    DialogHelper.alertFinishtoResult(mContext, result.getMessage(), null);
                } else {
                    MyToast(result.getMessage());
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Copies trimmed text from the four edit fields into the m-fields. It then checks name, phone,
     * account and license in that order, toasting the first one missing and returning true; remark
     * may be empty. For example, a filled form with no image yet stops at the license message.
     */
    private boolean isCheck() {
        mFullName = etFullName.getText().toString().trim();
        mMobilePhone = etPhone.getText().toString().trim();
        mCollectionAccount = etCollectionAccount.getText().toString().trim();
        mRemark = etRemark.getText().toString().trim();

        if ("".equals(mFullName)) {
            MyToast("请填写姓名!");
            return true;
        } else if ("".equals(mMobilePhone)) {
            MyToast("请填写手机号!");
            return true;
        } else if ("".equals(mCollectionAccount)) {
            MyToast("请提供支付宝或微信账户!");
            return true;
        } else if ("".equals(mBusinessLicense)) {
            MyToast("请上传营业执照图片!");
            return true;
        }
        return false;
    }

    /**
     * 参数转换
     */
    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FullName", mFullName);
            jsonObject.put("MobilePhone", mMobilePhone);
            jsonObject.put("CollectionAccount", mCollectionAccount);
            jsonObject.put("Remark", mRemark);

            // The ID-card image fields are sent empty, and the application type is fixed at "1".
            jsonObject.put("IDCardFront", "");
            jsonObject.put("IDCardBack", "");
            jsonObject.put("BusinessLicense", mBusinessLicense);
            jsonObject.put("ApplyShopkeeperType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Compresses and Base64-encodes the bitmap off the main thread, then posts it. The response's
     * "url" is shown in the image view and its "filename" becomes mBusinessLicense. A failed
     * request, or a response missing either key, leaves mBusinessLicense unchanged, so the earlier
     * filename is still the one that gets submitted.
     */
    private void uploadHeadImage(final Bitmap bitmap, final int requestCode) {
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loadingShow();
            }

            @Override
            protected Result doInBackground(Void... voids) {
                ApplyShopkeeperWebService service = new ApplyShopkeeperWebService();
                byte[] bytes = getBitmapByte(bitmap);
                String image = Base64.encodeToString(bytes, 0, bytes.length, Base64.DEFAULT);
                return service.doUpdateImg(image);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                loadingHide();
                if (result.isSuccess()) {
                    try {
                        JSONObject jsonObject = result.getResponseJSONObject();
                        String url = jsonObject.getString("url");
                        String filename = jsonObject.getString("filename");

                        // Only request code 3 is handled here; an upload under any other code
                        // keeps nothing.
                        if (requestCode == 3) {
                            Glide.with(mContext).load(url).into(ivBusinessLicense);
                            mBusinessLicense = filename;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 50 keeps the upload small. Closing a ByteArrayOutputStream does not
        // affect the bytes already written.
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
        // A cancelled pick or crop returns a code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    getOutput(ivBusinessLicense, requestCode, data);
                    break;
            }
        }
    }

    private void getOutput(ImageView view, int requestCode, Intent data) {
        // uri is the picked image; it is used only when the intent does not yet carry a crop
        // output.
        final Uri uri = data.getData();
        //裁剪
        UCropHelper uCropHelper = new UCropHelper();
        final Uri resultUri = UCrop.getOutput(data);
        // The first return, from the picker, has no crop output, so the crop is started with the
        // same request code, which routes its result through the same case 3.
        if (resultUri == null) {
            uCropHelper.startUCrop(this, uri, requestCode, false);
        }
        if (resultUri != null) {
            Bitmap bitmap;
            try {
                // Decode or upload failures here are only logged, leaving the previous image and
                // filename in place.
                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                uploadHeadImage(bitmap, requestCode);
                // The local bitmap appears at once; a successful upload then replaces it with the
                // image loaded from the server URL.
                view.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
