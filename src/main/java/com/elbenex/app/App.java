/*
 * The Application class, which extends CartHelper. It stores the application context in a static
 * field, initialises the utility, LitePal database and Fresco image libraries at startup, and
 * keeps an in-memory map from product code to product.
 */
package com.elbenex.app;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.elbenex.app.bean.Products;
import com.elbenex.app.helper.CartHelper;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.litepal.LitePal;

import java.util.HashMap;
import java.util.Map;

/**
 * Application: 购物车数量(CartHelper)及已查询商品的缓存
 */
public class App extends CartHelper {
    /**
     * Assigned in onCreate, so it is null until the application has been created.
     */
    private static Context appContext;

    /**
     * A plain HashMap. Adding a code that is already present replaces the earlier product, and
     * entries are never removed here.
     */
    Map<String, Products> products = new HashMap<String, Products>();

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Utils.init(this);
        LitePal.initialize(this);
        Fresco.initialize(this);
    }

    public void addProducts(String productCode, Products p) {
        products.put(productCode, p);
    }

    /** 缓存的商品, 未查询过为null */
    public Products getValue(String productCode) {
        return products.get(productCode);
    }
}
