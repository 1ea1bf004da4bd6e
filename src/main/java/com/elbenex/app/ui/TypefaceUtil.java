package com.elbenex.app.ui;

import android.content.Context;
import android.graphics.Typeface;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Field;

/**
 * 全局字体: 用assets中的字体替换Typeface的默认字体
 */
public class TypefaceUtil {
    private static final Logger logger = LoggerFactory.getLogger(TypefaceUtil.class);

    public static void replaceFont(Context context, String fontAssetPath) {
        Typeface typeface;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);
        } catch (RuntimeException e) {
            logger.debug("font {} not loaded: {}", fontAssetPath, e.toString());
            return;
        }
        for (String name : new String[]{"DEFAULT", "SANS_SERIF", "SERIF", "MONOSPACE"}) {
            try {
                Field field = Typeface.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, typeface);
            } catch (Exception e) {
                logger.debug("Typeface.{} not replaced: {}", name, e.toString());
            }
        }
    }
}
