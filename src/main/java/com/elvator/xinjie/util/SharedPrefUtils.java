/*
 * Wraps one private SharedPreferences file named "XinJieUser" behind a singleton made on first
 * use. Every write goes through apply(), which updates memory at once and saves to disk in the
 * background, so a read right after a put already sees the new value. For a missing key, reads
 * return 0, an empty string, or the default the caller gives.
 */
package com.elvator.xinjie.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp工具类
 */

public class SharedPrefUtils {

    private static SharedPrefUtils helper;

    private SharedPreferences sharedPreferences;

    private SharedPrefUtils(Context context){
        sharedPreferences = context.getSharedPreferences("XinJieUser", Context.MODE_PRIVATE);
    }

    public static SharedPrefUtils getInstance(Context context) {
        if (helper == null) {
            // The application context is kept, so the singleton holds no Activity. Contexts passed
            // to later calls are ignored.
            helper = new SharedPrefUtils(context.getApplicationContext());
        }
        return helper;
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        // A stored 0 and a missing key read the same here; use getInt(key, defValue) to tell them
        // apart.
        return sharedPreferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public SharedPreferences getSharedPreferences() {
        // Exposes the underlying preferences for listeners or operations that this class does not
        // wrap.
        return sharedPreferences;
    }

    public void remove(String key){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
