// Stand-in for Fresco (com.facebook.drawee.view): SimpleDraweeView, an ImageView that loads its URI in the background
package com.facebook.drawee.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SimpleDraweeView extends ImageView implements GenericDraweeHierarchy.Target {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    private static final LruCache<Uri, Bitmap> CACHE = new LruCache<Uri, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(Uri key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private GenericDraweeHierarchy hierarchy;
    private float[] cornersRadii;
    private final Path clip = new Path();
    private Uri uri;

    public SimpleDraweeView(Context context) {
        super(context);
        hierarchy = new GenericDraweeHierarchy(this);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hierarchy = new GenericDraweeHierarchy(this);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hierarchy = new GenericDraweeHierarchy(this);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    /** Loads the image off the main thread (http, https, file, content or android.resource) and shows it. */
    @Override
    public void setImageURI(Uri uri) {
        if (hierarchy == null) {
            super.setImageURI(uri);
            return;
        }
        this.uri = uri;
        if (uri == null || uri.toString().isEmpty()) {
            setImageDrawable(null);
            return;
        }
        Bitmap cached = CACHE.get(uri);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        // Until the background load succeeds, the view keeps showing its previous image, also on
        // failure; Fresco instead resets to its placeholder or failure image.
        ContentResolver resolver = getContext().getContentResolver();
        POOL.execute(() -> {
            Bitmap bitmap = decode(resolver, uri);
            if (bitmap == null) {
                return;
            }
            CACHE.put(uri, bitmap);
            MAIN.post(() -> {
                if (uri.equals(this.uri)) {
                    setImageBitmap(bitmap);
                }
            });
        });
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri) {
        String scheme = uri.getScheme();
        try {
            if ("http".equals(scheme) || "https".equals(scheme)) {
                HttpURLConnection conn = (HttpURLConnection) new URL(uri.toString()).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(10000);
                try (InputStream in = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            }
            if (scheme == null) {
                return BitmapFactory.decodeFile(uri.getPath());
            }
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setActualScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
    }

    /** As in Fresco, the hierarchy's actual image scale type decides how the image is scaled. */
    @Override
    public void setScaleType(ScaleType scaleType) {
        if (hierarchy == null) {
            super.setScaleType(scaleType);
        }
    }

    @Override
    public void setCornersRadii(float[] radii) {
        cornersRadii = radii;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornersRadii == null) {
            super.onDraw(canvas);
            return;
        }
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornersRadii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
