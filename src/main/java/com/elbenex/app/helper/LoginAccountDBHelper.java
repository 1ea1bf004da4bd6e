/*
 * Stores remembered login accounts in a one-table SQLite database, keeping one row per user name.
 */
package com.elbenex.app.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elbenex.app.bean.LoginDBUser.LoginUser;

/**
 * 本地保存登录过的账号, 列见LoginDBUser
 */
public class LoginAccountDBHelper extends SQLiteOpenHelper {
    private static final String TABLE = "LoginUser";

    public LoginAccountDBHelper(Context context) {
        // Version 1 of login_account.db; onCreate runs only when the file does not exist yet.
        super(context, "login_account.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE user name column backs the one-row-per-account rule of insertOrUpdate.
        db.execSQL("CREATE TABLE " + TABLE + " (" + LoginUser._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + LoginUser.USERNAME + " TEXT UNIQUE, " + LoginUser.PASSWORD + " TEXT, "
                + LoginUser.ISSAVED + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** 保存账号, 已有则更新密码及是否记住密码 */
    public void insertOrUpdate(String username, String password, int isSaved) {
        ContentValues v = new ContentValues();
        v.put(LoginUser.USERNAME, username);
        v.put(LoginUser.PASSWORD, password);
        v.put(LoginUser.ISSAVED, isSaved);
        SQLiteDatabase db = getWritableDatabase();
        // Update first: if no row has this name, zero rows change and a new row is inserted;
        // otherwise the existing row's password and saved flag are overwritten.
        if (db.update(TABLE, v, LoginUser.USERNAME + "=?", new String[]{username}) == 0) {
            db.insert(TABLE, null, v);
        }
    }
}
