/*
 * Reads and writes string values in two private preference files: AppConfig for general values and
 * WXPayActivity for the values the WeChat helpers use. Each file has a matching write and read
 * pair.
 */
package com.elbenex.app.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
	public static SharedPreferences getAppSharedPreferences(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"AppConfig", Context.MODE_PRIVATE);
		return sharedPreferences;
	}

	public static SharedPreferences getWxSharedPreferences(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"WXPayActivity", Context.MODE_PRIVATE);
		return sharedPreferences;
	}

	public static void write(Context context, String key, String value) {
		SharedPreferences sharedPreferences = getAppSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Null is stored as "", so a later read returns "" rather than the caller's default.
		value = value == null ? "" : value;
		editor.putString(key, value);
		// commit writes synchronously on the calling thread, and its boolean result is ignored.
		editor.commit();
	}

	public static String read(Context context, String key, String defValue) {
		SharedPreferences sharedPreferences = getAppSharedPreferences(context);
		// defValue is returned only when the key is absent.
		String result = sharedPreferences.getString(key, defValue);
		return result;
	}
	
	
	public static void writeWx(Context context, String key, String value) {
		SharedPreferences sharedPreferences = getWxSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		value = value == null ? "" : value;
		editor.putString(key, value);
		editor.commit();
	}

	public static String readWx(Context context, String key, String defValue) {
		SharedPreferences sharedPreferences = getWxSharedPreferences(context);
		String result = sharedPreferences.getString(key, defValue);
		return result;
	}
}
