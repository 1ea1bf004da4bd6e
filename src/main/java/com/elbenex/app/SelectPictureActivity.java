/*
 * Lets the user pick a local image from the one folder that holds the most images in the media
 * store. findLargestImageDir counts image paths per parent folder. onCreate then lists the jpg,
 * jpeg and png files in that folder by name and hands the names and the folder to GridAdapter.
 */
package com.elbenex.app;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import com.elbenex.app.adapter.GridAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择本地图片：显示图片最多的相册目录，点击图片由 GridAdapter 以结果码 2 返回其路径（extra "imagePath"）
 */
public class SelectPictureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        setTitle("选择图片");
        enableBackPressed();
        String dir = findLargestImageDir();
        // Names are lowercased before matching, so "A.JPG" is accepted. File.list returns null
        // when the folder cannot be read, and that case is treated as empty.
        String[] files = dir == null ? null : new File(dir).list((d, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png)"));
        // Arrays.asList returns a fixed-size list backed by the array.
        List<String> names = files == null ? new ArrayList<>() : Arrays.asList(files);
        if (names.isEmpty()) {
            setToastTips("没有找到图片");
        }
        ((GridView) findViewById(R.id.screens_grid)).setAdapter(new GridAdapter(this, names, R.layout.item_select_picture, dir));
    }

    /**
     * 在媒体库中找出图片最多的目录，没有图片时返回 null
     */
    private String findLargestImageDir() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // A null cursor means the media store could not be queried, which is handled the same as
        // having no images.
        if (cursor == null) {
            return null;
        }
        Map<String, Integer> counts = new HashMap<>();
        String best = null;
        while (cursor.moveToNext()) {
            // Each row's DATA column holds a file path, and images are grouped by the path's
            // parent folder.
            String parent = new File(cursor.getString(0)).getParent();
            int count = counts.containsKey(parent) ? counts.get(parent) + 1 : 1;
            counts.put(parent, count);
            // The strict greater-than keeps the first folder to reach a count. For example, with
            // folder a at 2 and folder b then reaching 2, best stays a.
            if (best == null || count > counts.get(best)) {
                best = parent;
            }
        }
        cursor.close();
        return best;
    }
}
