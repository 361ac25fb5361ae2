/*
 * Wraps two private SharedPreferences files for the app. Every typed getter and setter, and
 * remove, clear and the listener methods, act on the main file; the second file is reachable only
 * through getPreferencesOther. Writes use apply, so they show in memory at once and reach disk in
 * the background.
 */
package com.pelvivex.zigongapp.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Sharepreference 存储工具封装类
 */
public class SharePreferenceUtil {
    private static final String PREFERENCE_NAME = "pelvivex_preference_zigong";
    private static final String PREFERENCE_OTHER = "pelvivex_preference_zigong_other";

    private SharedPreferences preferences;

    private SharedPreferences preferencesOther;

    public SharePreferenceUtil(Context ctx) {
        preferences = ctx.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
        preferencesOther = ctx.getSharedPreferences(PREFERENCE_OTHER, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences getPreferencesOther() {
        return preferencesOther;
    }

    /**
     * Missing keys read as defaults: an empty string here, 0 for ints and longs, false for
     * booleans.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int values) {
        preferences.edit().putInt(key, values).apply();
    }

    public void putBoolean(String key, boolean valeBoolean) {
        preferences.edit().putBoolean(key, valeBoolean).apply();
    }

    public void putLong(String key, long data) {
        preferences.edit().putLong(key, data).apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    /**
     * Reads fixed keys written elsewhere; 0 and an empty string mean nothing is stored.
     */
    public long getUserObjectBoxId() {
        return preferences.getLong("key_user_object_box_id", 0);
    }

    public String getToken() {
        return preferences.getString("key_token", "");
    }

    @SuppressLint("CommitPrefEdits")
    public void clear() {
        // Empties only the main file; the second file keeps its entries.
        preferences.edit().clear().apply();
    }

    @SuppressLint("CommitPrefEdits")
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Listeners are told of changes to the main file only.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unRegisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
