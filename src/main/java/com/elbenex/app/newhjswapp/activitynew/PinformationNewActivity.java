/*
 * Shows the member's profile and lets the member replace the head image. The profile is fetched at
 * start and after each successful upload. A head-image change runs as a chain of activity results:
 * picking from the gallery or taking a photo leads to the crop screen, and its result is decoded,
 * compressed to JPEG, Base64-encoded and uploaded. The camera writes into tempFile, which is
 * created in onCreate and kept across recreation through the saved state, so the photo path
 * survives if the activity is destroyed while the camera is open.
 */
package com.elbenex.app.newhjswapp.activitynew;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elbenex.app.BaseActivity;
import com.elbenex.app.ClipImageActivity;
import com.elbenex.app.R;
import com.elbenex.app.SelectPictureActivity;
import com.elbenex.app.bean.MemberProfile;
import com.elbenex.app.bean.Result;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.webservice.MemberProfileWebService;
import com.loopj.android.http.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class PinformationNewActivity extends BaseActivity {
    SimpleDraweeView HeadImg;
    ImageView bgright;
    TextView MemberCode;
    TextView MemberName;
    TextView Phone;
    Button save;
    LinearLayout ss;
    RelativeLayout layoutHeadImg;

    private ProgressDialog progressDialog;

    Context context;

    /**
     * These request codes let onActivityResult tell which step a result belongs to, so they must
     * stay distinct.
     */
    private int LOCATION_CODE = 1;//相册获取图片
    private int PICTURE_CODE = 2;//拍照
    private int CUT_OUT_PICTURES_CODE = 3;//剪裁完成
    /**
     * Holds the file the camera writes to; it is named from the current time in milliseconds plus
     * ".jpg".
     */
    private File tempFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinformation_new);
        ButterKnife.bind(this);
        setTitle("个人信息");
        this.enableBackPressed();

        // Must run before any camera request, because ImageClick hands tempFile to the camera.
        createCameraTempFile(savedInstanceState);
        context = this;
        doHeadImge();
    }

    public void onViewClicked() {
    }

    public void ImageClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] ss = {"本地图片", "拍照"};
        try {
            builder.setItems(ss, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index of the tapped item: 0 opens the in-app picture selector
                    // and 1 launches the camera.
                    if (which == 0) {
                        //本地图片
                        Intent intent = new Intent(context, SelectPictureActivity.class);
                        startActivityForResult(intent, LOCATION_CODE);
                    } else if (which == 1) {
                        //拍照
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri uri = FileProvider.getUriForFile(context, "com.elbenex.app.fileProvider", tempFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  //添加Uri读取权限
                            startActivityForResult(intent, PICTURE_CODE);
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                            startActivityForResult(intent, PICTURE_CODE);
                        }
                    }
                }
            });
            builder.create().show();
        } catch (Exception ex) {
            // If building or showing the dialog throws, the user is sent to the login screen with
            // an alert and this screen closes.
            startActivity(new Intent(context, LoginActivity.class));
            DialogHelper.alert(context, "拍照维护中");
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //本地照片
        if (requestCode == LOCATION_CODE && resultCode == 2) {
            if (data != null) {
                String imagePath = data.getStringExtra("imagePath");
                File file = new File(imagePath);
                gotoClipActivity(Uri.fromFile(file));
            }
        } else if (requestCode == PICTURE_CODE && resultCode == RESULT_OK) {
            //拍照裁剪
            gotoClipActivity(Uri.fromFile(tempFile));
        } else if (requestCode == CUT_OUT_PICTURES_CODE && resultCode == RESULT_OK) {
            //剪切完成上传头像
            Uri uri = data.getData();
            // The crop screen returns the cropped image's URI, which is resolved to a file path
            // before decoding. A missing URI or an undecodable file ends the flow without an
            // upload.
            if (uri == null) {
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(getRealFilePathFromUri(getApplicationContext(), uri));
            if (bitmap == null) {
                return;
            }
            uploadHeadImage(bitmap);
        }
        // Any request code and result code pair not matched above only reaches this super call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the image to the crop screen with type "1". Its result comes back to onActivityResult
     * under CUT_OUT_PICTURES_CODE, which leads to the upload.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        startActivityForResult(intent, CUT_OUT_PICTURES_CODE);
    }

    /**
     * The spinner is created here, shown before the task runs and dismissed in onPostExecute
     * whatever the outcome. The server's message is toasted either way, and only a success reloads
     * the profile so the new image appears.
     */
    private void uploadHeadImage(final Bitmap bitmap) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();

            }

            @Override
            protected Result doInBackground(Void... voids) {

                MemberProfileWebService author = new MemberProfileWebService();
                // Compression and encoding run on the background thread along with the request,
                // keeping that work off the main thread.
                byte[] bm = getBitmapByte(bitmap);
                String img = Base64.encodeToString(bm, 0, bm.length, Base64.DEFAULT);
                return author.doUpdateHeadImgUrl(img);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                Toast.makeText(context, result.getMessage(), Toast.LENGTH_LONG).show();
                if (result.isSuccess())
                    doHeadImge();
            }
        }.execute();
    }

    /**
     * JPEG at quality 50 shrinks the upload. Closing a ByteArrayOutputStream does not discard its
     * contents, so toByteArray still returns every written byte.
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

    public static String getRealFilePathFromUri(Context context, Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // getColumnIndex returns -1 when the column is absent.
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * 创建照片临时路径
     */
    private void createCameraTempFile(Bundle savedInstanceState) {
        // After recreation the saved file is reused, so a photo taken before the restart is still
        // found.
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            // Without saved state each instance gets a fresh name built from currentTimeMillis
            // plus ".jpg", so earlier temp files are not reused.
            String fileName = String.valueOf(System.currentTimeMillis() + ".jpg");
            String FileImage = "/image/";
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + FileImage), fileName);
        }
    }

    /**
     * Creates any missing folders, parents included, and returns the same path whether or not
     * creation succeeded.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // tempFile is saved so createCameraTempFile can restore it. Without it, the photo would be
        // looked for in a new file the camera never wrote.
        super.onSaveInstanceState(outState);
        //保存图片路径
        outState.putSerializable("tempFile", tempFile);
    }

    /**
     * Fetches the profile and fills the head image, name, phone and member code. Exactly one
     * profile is expected; otherwise the views keep their current content. It runs at start and
     * again after each successful upload.
     */
    public void doHeadImge() {

        //获取个人信息
        new AsyncTask<Void, Void, Result>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Result doInBackground(Void... voids) {

                MemberProfileWebService author = new MemberProfileWebService();
                return author.doGetMemberProfile();
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                try {
                    if (result.isSuccess()) {
                        List<MemberProfile> memberProfilesList = result.getResponseObjectList(MemberProfile.class, "content.MemberProfiles");

                        if (memberProfilesList == null || memberProfilesList.size() != 1) {
                            return;
                        }

                        MemberProfile memberProfile = memberProfilesList.get(0);
                        // Uri.parse throws on a null URL, and the catch below prints it before the
                        // name, phone and code are set.
                        HeadImg.setImageURI(Uri.parse(memberProfile.getHeadImgUrl()));
                        MemberName.setText(memberProfilesList.get(0).getFullName());
                        Phone.setText(memberProfilesList.get(0).getMobilePhone());
                        MemberCode.setText(memberProfilesList.get(0).getMemberCode());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.execute();
    }
}
