// Stand-in for SmartMediaPicker (me.bzcoder.mediapicker): picks images and videos through the system picker and hands back file paths
package me.bzcoder.mediapicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.zhihu.matisse.engine.ImageEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import me.bzcoder.mediapicker.config.MediaPickerEnum;

public class SmartMediaPicker {

    private static final int REQUEST_CODE = 0x6d70;
    private static final long MB = 1024 * 1024;
    private static int sMaxImageSize = Integer.MAX_VALUE;
    private static int sMaxVideoSize = Integer.MAX_VALUE;

    private final Builder builder;

    private SmartMediaPicker(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder(Fragment fragment) {
        return new Builder(fragment);
    }

    public void show() {
        sMaxImageSize = builder.maxImageSize;
        sMaxVideoSize = builder.maxVideoSize;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        List<String> types = new ArrayList<>();
        if (builder.maxImage > 0) {
            types.add("image/*");
        }
        if (builder.maxVideo > 0) {
            types.add("video/*");
        }
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        // The system picker enforces no count, so the two maximums only decide whether several
        // files may be chosen. For example, with 1 image and 1 video allowed, any number of files
        // can come back, and getResultData does not trim them. The library's own picker stops at
        // the set maximums.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.maxImage + builder.maxVideo > 1);
        builder.fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The picked files as paths (content is copied to the cache), or an empty list when this result is not the picker's. */
    public static List<String> getResultData(Context context, int requestCode, int resultCode, Intent data) {
        List<String> paths = new ArrayList<>();
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            File file = toFile(context, uri);
            if (file == null) {
                continue;
            }
            String type = context.getContentResolver().getType(uri);
            if (type == null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
            }
            long limit = (type != null && type.startsWith("video/") ? sMaxVideoSize : sMaxImageSize) * MB;
            if (file.length() <= limit) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    private static File toFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String name = uri.getLastPathSegment() == null ? "media" : new File(uri.getLastPathSegment()).getName();
        // Content that is not a file URI is copied into the cache directory, named by the current
        // time and its last path segment. The returned paths therefore point at these copies,
        // whereas the library hands back the paths of the picked media.
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static class Builder {
        private final Fragment fragment;
        private int maxImage = 1;
        private int maxVideo = 1;
        private int maxImageSize = Integer.MAX_VALUE;
        private int maxVideoSize = Integer.MAX_VALUE;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder withMaxImageSelectable(int max) {
            maxImage = max;
            return this;
        }

        public Builder withMaxVideoSelectable(int max) {
            maxVideo = max;
            return this;
        }

        /** Size limits in MB; files above them are left out of the result. */
        public Builder withMaxImageSize(int megabytes) {
            maxImageSize = megabytes;
            return this;
        }

        public Builder withMaxVideoSize(int megabytes) {
            maxVideoSize = megabytes;
            return this;
        }

        /** Numbering, video length and pixel bounds are the library's own picker screen; the system picker has none of them. */
        public Builder withCountable(boolean countable) {
            return this;
        }

        public Builder withMaxVideoLength(int millis) {
            return this;
        }

        public Builder withMaxHeight(int height) {
            return this;
        }

        public Builder withMaxWidth(int width) {
            return this;
        }

        public Builder withImageEngine(ImageEngine engine) {
            return this;
        }

        /**
         * The type is ignored in this stub. The media offered follow only from which of the two
         * selectable counts is above zero, whereas the library acts on the chosen type.
         */
        public Builder withMediaPickerType(MediaPickerEnum type) {
            return this;
        }

        public SmartMediaPicker build() {
            return new SmartMediaPicker(this);
        }
    }
}
