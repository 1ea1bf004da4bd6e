/*
 * Keeps the shopping cart in a local SQLite table with one row per product code, which the schema
 * makes UNIQUE. Writes either save a whole Products by update-then-insert or change one column
 * (count or selected flag) keyed by product code. Reads return one column as a string, the row
 * count, or every row turned back into Products in _ID order. Callers can share one helper through
 * getInstance, which needs App.getAppContext() to be ready. All columns except _ID and the product
 * count are TEXT, so flags such as selected are compared as strings.
 */
package com.elbenex.app.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elbenex.app.App;
import com.elbenex.app.bean.Products;
import com.elbenex.app.bean.ProductsDB.Productsdb;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地购物车: 商品表, 以商品编码区分, 列见ProductsDB
 */
public class ProductDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "products.db";
    private static final String TABLE = "Products";
    /**
     * Shared helper, created on first getInstance call.
     */
    private static ProductDBHelper instance;

    public ProductDBHelper(Context context) {
        // Schema version 1; onCreate builds the table the first time the database file is opened.
        super(context, DB_NAME, null, 1);
    }

    /**
     * synchronized so two threads can't each create a helper on first use.
     */
    public static synchronized ProductDBHelper getInstance() {
        if (instance == null) {
            instance = new ProductDBHelper(App.getAppContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE product code keeps one row per product, and _ID AUTOINCREMENT supplies the
        // order queryAllProducts returns.
        db.execSQL("CREATE TABLE " + TABLE + " (" + Productsdb._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Productsdb.dbProductCode + " TEXT UNIQUE, " + Productsdb.dbUnit + " TEXT, "
                + Productsdb.dbProductName + " TEXT, " + Productsdb.dbSpecification + " TEXT, "
                + Productsdb.dbColor + " TEXT, " + Productsdb.dbPrice + " TEXT, "
                + Productsdb.dbIsCanDiscount + " TEXT, " + Productsdb.dbDiscountPrice + " TEXT, "
                + Productsdb.dbPV + " TEXT, " + Productsdb.dbMemberCode + " TEXT, "
                + Productsdb.dbImage + " TEXT, " + Productsdb.dbThumbImage + " TEXT, "
                + Productsdb.dbAvailableQty + " TEXT, " + Productsdb.dbECoupon + " TEXT, "
                + Productsdb.dbProductCategory + " TEXT, " + Productsdb.dbProductCategoryId + " TEXT, "
                + Productsdb.dbProductCount + " INTEGER, " + Productsdb.dbAvailableQtyWarning + " TEXT, "
                + Productsdb.dbStatusName + " TEXT, " + Productsdb.dbQtyWarning + " TEXT, "
                + Productsdb.dbOrderType + " TEXT, " + Productsdb.dbSelected + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 保存商品及其数量(已有则覆盖) */
    public void UpdateProductCount(Products p) {
        ContentValues v = new ContentValues();
        v.put(Productsdb.dbProductCode, p.getProductCode());
        v.put(Productsdb.dbUnit, p.getUnit());
        v.put(Productsdb.dbProductName, p.getProductName());
        v.put(Productsdb.dbSpecification, p.getSpecification());
        v.put(Productsdb.dbColor, p.getColor());
        v.put(Productsdb.dbPrice, p.getPrice());
        v.put(Productsdb.dbIsCanDiscount, p.getIsCanDiscount());
        v.put(Productsdb.dbDiscountPrice, p.getDiscountPrice());
        v.put(Productsdb.dbPV, p.getPV());
        v.put(Productsdb.dbMemberCode, p.getMemberCode());
        v.put(Productsdb.dbImage, p.getImage());
        v.put(Productsdb.dbThumbImage, p.getThumbImage());
        v.put(Productsdb.dbAvailableQty, p.getAvailableQty());
        v.put(Productsdb.dbProductCategory, p.getProductCategory());
        v.put(Productsdb.dbProductCategoryId, p.getProductCategoryId());
        v.put(Productsdb.dbProductCount, p.getProductCount());
        v.put(Productsdb.dbAvailableQtyWarning, p.getAvailableQtyWarning());
        v.put(Productsdb.dbStatusName, p.getStatusName());
        v.put(Productsdb.dbQtyWarning, p.getQtyWarning());
        v.put(Productsdb.dbSelected, p.getSelected());
        SQLiteDatabase db = getWritableDatabase();
        // update returns the number of rows changed. 0 means no row has this code, so the values
        // are inserted as a new row; an existing product keeps its _ID and so its place in the
        // list.
        if (db.update(TABLE, v, Productsdb.dbProductCode + "=?", new String[]{p.getProductCode()}) == 0) {
            db.insert(TABLE, null, v);
        }
    }

    /** 购物车里改过的商品数量 */
    public void UpdateProductCount(String productCode, int count) {
        ContentValues v = new ContentValues();
        v.put(Productsdb.dbProductCount, count);
        // Changes only the count; when no row has this code nothing happens and no row is created.
        getWritableDatabase().update(TABLE, v, Productsdb.dbProductCode + "=?", new String[]{productCode});
    }

    public void UpdateProductSelected(String productCode, String selected) {
        ContentValues v = new ContentValues();
        v.put(Productsdb.dbSelected, selected);
        getWritableDatabase().update(TABLE, v, Productsdb.dbProductCode + "=?", new String[]{productCode});
    }

    public boolean IsShoppingSelected(String productCode) {
        // True only when the stored string equals "true" in any letter case; a missing product or
        // a null column gives false.
        return "true".equalsIgnoreCase(queryColumn(productCode, Productsdb.dbSelected));
    }

    /** 商品数量, 无此商品时为null */
    public String queryProductCount(String productCode) {
        // The INTEGER column comes back as a string, e.g. 3 becomes "3".
        return queryColumn(productCode, Productsdb.dbProductCount);
    }

    private String queryColumn(String productCode, String column) {
        Cursor c = getReadableDatabase().query(TABLE, new String[]{column},
                Productsdb.dbProductCode + "=?", new String[]{productCode}, null, null, null);
        try {
            // Only the first match is read; the UNIQUE code allows at most one.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            // Closing in finally releases the cursor even if reading throws.
            c.close();
        }
    }

    /** 购物车中商品种数 */
    public int queryAllProductCodeByCount() {
        // Counts rows, that is different products, not the sum of their quantities.
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    public List<Products> queryAllProducts() {
        List<Products> list = new ArrayList<Products>();
        // Ordered by _ID, so products come back in the order they were first saved.
        Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, Productsdb._ID);
        try {
            while (c.moveToNext()) {
                Products p = new Products();
                p.setProductCode(text(c, Productsdb.dbProductCode));
                p.setUnit(text(c, Productsdb.dbUnit));
                p.setProductName(text(c, Productsdb.dbProductName));
                p.setSpecification(text(c, Productsdb.dbSpecification));
                p.setColor(text(c, Productsdb.dbColor));
                p.setPrice(text(c, Productsdb.dbPrice));
                p.setIsCanDiscount(text(c, Productsdb.dbIsCanDiscount));
                p.setDiscountPrice(text(c, Productsdb.dbDiscountPrice));
                p.setPV(text(c, Productsdb.dbPV));
                p.setMemberCode(text(c, Productsdb.dbMemberCode));
                p.setImage(text(c, Productsdb.dbImage));
                p.setThumbImage(text(c, Productsdb.dbThumbImage));
                p.setAvailableQty(text(c, Productsdb.dbAvailableQty));
                p.setProductCategory(text(c, Productsdb.dbProductCategory));
                p.setProductCategoryId(text(c, Productsdb.dbProductCategoryId));
                // The count is the only column read back as a number.
                p.setProductCount(c.getInt(c.getColumnIndexOrThrow(Productsdb.dbProductCount)));
                p.setAvailableQtyWarning(text(c, Productsdb.dbAvailableQtyWarning));
                p.setStatusName(text(c, Productsdb.dbStatusName));
                p.setQtyWarning(text(c, Productsdb.dbQtyWarning));
                p.setSelected(text(c, Productsdb.dbSelected));
                list.add(p);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static String text(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead of
        // returning -1.
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    public void delete(String productCode) {
        getWritableDatabase().delete(TABLE, Productsdb.dbProductCode + "=?", new String[]{productCode});
    }

    public void deleteAll() {
        // Empties the cart but keeps the table.
        getWritableDatabase().delete(TABLE, null, null);
    }

    /** 关闭数据库, 下次使用时重新打开 */
    public void cleanup() {
        close();
    }
}
