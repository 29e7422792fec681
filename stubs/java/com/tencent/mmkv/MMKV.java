/*
 * Stand-in for MMKV (com.tencent.mmkv): the served library loads an Android native library that
 * cannot load on the JVM. Holds the same string values in the app's SharedPreferences, with the
 * members that the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context appContext;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        // Needs initialize first; here a NullPointerException, where MMKV throws
        // IllegalStateException.
        return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }
}
