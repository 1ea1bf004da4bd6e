/*
 * Lets a member build a source-material post from a title, up to several cropped images and one
 * short video, then send it to the server. Images take this path: gallery pick (request 1), then a
 * 1:1 uCrop, then a JPEG/Base64 upload through uploadHeadImage. Each returned filename becomes an
 * entry in mSourceMaterialAddList. A picked video is uploaded as a file, and its returned filename
 * is kept in mVideo. On confirm, the title, image list and video are checked, toJson turns them
 * into a request, and loadSourceMaterial saves it. The allowed video length comes from a server
 * parameter that is loaded when the view is created.
 */
package com.elbenex.app.newhjswapp.fragmentnew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elbenex.app.R;
import com.elbenex.app.api.ApiConfig;
import com.elbenex.app.bean.Result;
import com.elbenex.app.fragment.BaseFragment;
import com.elbenex.app.helper.DialogHelper;
import com.elbenex.app.newhjswapp.adapternew.SourceMaterialAddAdapter;
import com.elbenex.app.newhjswapp.beannew.SourceMaterialAdd;
import com.elbenex.app.ui.MyToast;
import com.elbenex.app.util.CacheUtil;
import com.elbenex.app.util.UploadFileUtil;
import com.elbenex.app.webservice.SourceMaterialWebService;
import com.elbenex.app.webservice.SystemParameterWebService;
import com.loopj.android.http.Base64;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class SourceMaterialAddFragment extends BaseFragment {

    EditText etTitle;
    RecyclerView rvImgRecyclerView;
    ImageView ivVideo;
    TextView tvConfirm;
    TextView tvVideoTime;

    private Context mContext;
    private List<SourceMaterialAdd> mSourceMaterialAddList;
    private SourceMaterialAddAdapter mSourceMaterialAddAdapter;
    /**
     * True while the trimmed title has 100 or more characters. Confirm refuses to submit while it
     * is set.
     */
    private boolean isGoBeyond = false;
    /**
     * Server-side filename of the last uploaded video. It stays null until an upload response has
     * been parsed.
     */
    private String mVideo;
    /**
     * Allowed video length in seconds. It is 15 until loadVideoDuration replaces it with the
     * server value, or sets it back to 15 when the query fails.
     */
    private int mVideoDuration = 15;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sourcematerial_add, container, false);
        ButterKnife.bind(this, view);
        mContext = getContext();
        mSourceMaterialAddList = new ArrayList<>();
        // The list always keeps one getData() entry at the front. Tapping an entry whose isAdd()
        // is true opens the gallery. Because this entry is always there, confirm treats a list of
        // size 1 as having no images.
        mSourceMaterialAddList.add(new SourceMaterialAdd().getData());
        mSourceMaterialAddAdapter = new SourceMaterialAddAdapter(mSourceMaterialAddList);

        rvImgRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvImgRecyclerView.setNestedScrollingEnabled(false);
        rvImgRecyclerView.setAdapter(mSourceMaterialAddAdapter);
        mSourceMaterialAddAdapter.notifyDataSetChanged();

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is recomputed on every edit. Deleting text back under 100 trimmed
                // characters clears the flag again.
                if (s.toString().trim().length() >= 100) {
                    isGoBeyond = true;
                } else {
                    isGoBeyond = false;
                }
            }
        });

        // Only the add entry reacts. Taps on uploaded images do nothing. The pick result comes
        // back to onActivityResult with request code 1.
        mSourceMaterialAddAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (mSourceMaterialAddList.get(position).isAdd()) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.INTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 1);
            }
        });

        loadVideoDuration();
        return view;
    }

    /**
     * The view binder calls this for the image list, the video thumbnail and the confirm button. A
     * click on the list itself matches no case and does nothing; image picking runs through the
     * adapter listener instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivVideo:
                // The length limit gives one second of slack and converts to milliseconds. For
                // example, a duration of 15 gives (15 + 1) * 1000 = 16000 ms.
                SmartMediaPicker.builder(SourceMaterialAddFragment.this)
                        .withMaxImageSelectable(1)
                        .withMaxVideoSelectable(1)
                        .withCountable(false)
                        .withMaxVideoLength((mVideoDuration + 1) * 1000) //视频最大时长 毫秒单位
                        .withMaxVideoSize(20) //视频最大大小 单位 M
                        .withMaxHeight(19200)
                        .withMaxWidth(19200)
                        .withMaxImageSize(20) //单位 M
                        .withImageEngine(new GlideEngine())
                        .withMediaPickerType(MediaPickerEnum.BOTH)
                        .build()
                        .show();
                break;
            case R.id.tvConfirm:
                // The check uses the untrimmed length, so "a" is rejected and "ab" passes.
                if (etTitle.getText().toString().length() <= 1) {
                    MyToast.getInstance().onTips(mContext, "请填写描述文字");
                    return;
                }
                if (isGoBeyond) {
                    MyToast.getInstance().onTips(mContext, "文字描述已超出100字");
                    return;
                }
                // Size 1 means only the leading add entry is present. Two or more means at least
                // one uploaded image.
                if (mSourceMaterialAddList.size() <= 1) {
                    MyToast.getInstance().onTips(mContext, "缺少图片");
                    return;
                }
                loadSourceMaterial();
                break;
        }
    }

    /**
     * Sends the request from toJson on a pool thread. On success, the server message goes to
     * DialogHelper.alertFinishtoResult; otherwise it is shown as a toast.
     */
    private void loadSourceMaterial() {
        AsyncTask<Void, Void, Result> asyncTask = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new SourceMaterialWebService().doSave(toJson().toString());
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    DialogHelper.alertFinishtoResult(mContext, result.getMessage(), null);
                } else {
                    MyToast(result.getMessage());
                }
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs once from onCreateView. Until the response arrives, the picker uses the default of 15
     * seconds.
     */
    private void loadVideoDuration() {
        AsyncTask<Void, Void, Result> asyncTask = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                return new SystemParameterWebService().doQuerySystemParameter("VideoDuration");
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                JSONObject mJSONObject = result.getResponseJSONObject();
                try {
                    if (result.isSuccess()) {
                        String parameterValue = mJSONObject.getString("parametervalue");
                        mVideoDuration = Integer.parseInt(parameterValue);
                    } else {
                        mVideoDuration = 15;
                    }
                    // If the response lacks parametervalue, the JSONException skips this line, and
                    // the label keeps its previous text.
                    tvVideoTime.setText(mVideoDuration + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the save request from the current state. Title is the trimmed text. Images joins the
     * filenames of all non-add entries, each followed by ";". For example, entries a.jpg and b.jpg
     * give "a.jpg;b.jpg;".
     */
    private JSONObject toJson() {
        JSONObject m = new JSONObject();
        String mStringBuilder = "";
        for (SourceMaterialAdd data : mSourceMaterialAddList) {
            if (!data.isAdd()) {
                mStringBuilder += (data.getImg() + ";");
            }
        }

        try {
            m.put("Title", etTitle.getText().toString().trim());
            m.put("Images", mStringBuilder);
            // If no video upload has finished, mVideo is null. The org.json put then drops the
            // Video key instead of writing a value.
            m.put("Video", mVideo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Compresses and Base64-encodes the cropped bitmap off the main thread, then uploads it. On
     * success, the returned url is used for display and the filename is used for the save request.
     */
    private void uploadHeadImage(Bitmap bitmap) {
        AsyncTask<Void, Void, Result> asyncTask = new AsyncTask<Void, Void, Result>() {
            @Override
            protected Result doInBackground(Void... params) {
                SourceMaterialWebService mSourceMaterialWebService = new SourceMaterialWebService();
                byte[] arr = getBitmapByte(bitmap);
                String headBase64 = Base64.encodeToString(arr, 0, arr.length, Base64.DEFAULT);
                return mSourceMaterialWebService.doUpdateImg(headBase64);
            }

            @Override
            protected void onPostExecute(Result result) {
                super.onPostExecute(result);
                if (result.isSuccess()) {
                    try {
                        JSONObject mJSONObject = result.getResponseJSONObject();
                        String url = mJSONObject.getString("url");
                        String filename = mJSONObject.getString("filename");
                        // This local list shadows the field. The code reaches the field through
                        // SourceMaterialAddFragment.this.
                        List<SourceMaterialAdd> mSourceMaterialAddList = new ArrayList<>();
                        mSourceMaterialAddList.add(new SourceMaterialAdd().getData());

                        SourceMaterialAdd mSourceMaterialAdd = new SourceMaterialAdd();
                        mSourceMaterialAdd.setShowImg(url);
                        mSourceMaterialAdd.setImg(filename);
                        mSourceMaterialAdd.setAdd(false);
                        // The new image goes right after the add entry. For example, with [add,
                        // A], uploading B gives [add, B, A], so the newest image is shown first.
                        mSourceMaterialAddList.add(mSourceMaterialAdd);

                        for (SourceMaterialAdd m : SourceMaterialAddFragment.this.mSourceMaterialAddList) {
                            if (!m.isAdd()) {
                                mSourceMaterialAddList.add(m);
                            }
                        }

                        // The field's contents are replaced in place rather than the field being
                        // reassigned, so the same list object stays shared with the adapter.
                        SourceMaterialAddFragment.this.mSourceMaterialAddList.clear();
                        SourceMaterialAddFragment.this.mSourceMaterialAddList.addAll(mSourceMaterialAddList);

                        mSourceMaterialAddAdapter.setNewData(SourceMaterialAddFragment.this.mSourceMaterialAddList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * JPEG quality 50 shrinks the upload. The whole image is held in memory as one byte array.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        //压缩图片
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Cancelled picks and crops are ignored.
        if (resultCode == -1) {
            List<String> mSelectList = SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
            if (null != mSelectList && mSelectList.size() > 0) {
                // Joins the selected paths into one string by removing the brackets. For example,
                // a single pick gives "[/x/v.mp4]", which becomes "/x/v.mp4".
                File file = new File(Arrays.toString(mSelectList.toArray()).replace("[", "").replace("]", ""));

                Log.e("APP", ">>>>>>>>>>>>>" + file.getName());
                Log.e("APP", ">>>>>>>>>>>>>" + file.getPath());
                AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {

                    @Override
                    protected String doInBackground(Void... params) {
                        // Uploads the picked file as a multipart file to the service's UpdateVideo
                        // endpoint on the configured host and returns the raw response text.
                        return UploadFileUtil.uploadFile(file, ApiConfig.getHost() + "/SourceMaterialWebService.asmx/UpdateVideo");
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        super.onPostExecute(result);
                        try {
                            Log.i("TAG", "uploadFile: 上传成功>>>>>>>>>>" + result);
                            JSONObject mJSONObject = new JSONObject(result);
                            mJSONObject.getString("url");
                            String filename = mJSONObject.getString("filename");
                            // Only the filename is kept, for toJson. The url is read but not used.
                            mVideo = filename;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                };
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // The thumbnail is shown from the local file at once, before the upload finishes.
                // So a visible thumbnail does not mean mVideo has been set.
                Glide.with(mContext).load(Uri.fromFile(new File(file.getPath()))).into(ivVideo);
            } else {
                Log.e("APP", ">>>>>>>>>>>>>NO DATA");
            }
            // Gallery picks (1) and crop results (REQUEST_CROP) continue to getOutput. This check
            // runs after the media-picker branch above, whichever way that branch went.
            if (requestCode == 1 || requestCode == UCrop.REQUEST_CROP) {
                getOutput(requestCode, data);
            }
        }
    }

    /**
     * Starts cropping for a picked gallery image, or reads the crop output from a crop result and
     * uploads it.
     */
    private void getOutput(int requestCode, Intent data) {
        // Request 1 carries the picked image's Uri in data. The crop's result then comes back to
        // onActivityResult with REQUEST_CROP.
        if (requestCode == 1) {
            //发起裁剪
            startUCrop(data.getData(), UCrop.REQUEST_CROP, 1, 1);
            return;
        }
        //获取裁剪结果
        Uri mOutputImg = UCrop.getOutput(data);
        if (mOutputImg != null) {
            try {
                // The decoded bitmap is the cropped file written by startUCrop. Any failure to
                // open or decode it is only logged, so no upload starts.
                Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(mOutputImg));
                uploadHeadImage(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every crop writes to the same file name in the cache directory, so each crop overwrites the
     * previous output. Passing this fragment to start sends the result to this fragment's
     * onActivityResult with the given requestCode.
     */
    public void startUCrop(Uri data, int requestCode, float x, float y) {
        File dir = CacheUtil.getCacheDirectory(mContext, null);
        //裁剪后输出到缓存目录下，名字为："myCroppedImage.jpg"
        UCrop uCrop = UCrop.of(data, Uri.fromFile(new File(dir, "myCroppedImage.jpg")));
        //设置是否能缩放 滑动 旋转
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(
                UCropActivity.SCALE, // When 'scale'- two finger pinch/stretch gesture will scale image
                UCropActivity.ROTATE, // When 'rotate'- two finger rotate gesture will rotate image
                UCropActivity.ALL); // When 'all'- text (ALL) will work like 3 previous modes combined.
        options.setToolbarColor(ActivityCompat.getColor(mContext, R.color.colorPrimary));
        options.setStatusBarColor(ActivityCompat.getColor(mContext, R.color.colorPrimary));
        uCrop.withOptions(options);

        //调整裁剪框比例
        uCrop.withAspectRatio(x, y);
        //发起裁剪
        uCrop.start(mContext, this, requestCode);
    }
}
