/*
 * Both methods pick the typed SharedPreferences call from a value's runtime class: saveData from
 * the data, getData from the default. A read must therefore pass a default of the same type that
 * was saved. Any type other than Integer, Boolean, Long or Float is handled as a String.
 */
package com.telvavex.telvavex_android_framework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Saves and reads single values in the app's default preferences, by the type of the value (or of
 * the default value when reading).
 */
public final class SharedPreferencesUtil {
    private SharedPreferencesUtil() {
    }

    /**
     * Writes through apply, so the value can be read at once from the same preferences but may not
     * yet be on disk.
     */
    public static void saveData(Context context, String key, Object data) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data == null) {
            // A null value deletes the key instead of storing anything.
            editor.remove(key);
        } else {
            // A Double or a Date, for example, is saved as its toString text and reads back only
            // as a String.
            editor.putString(key, data.toString());
        }
        editor.apply();
    }

    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if (defValue instanceof Integer) {
            // If the key holds another type, SharedPreferences throws ClassCastException. Reading
            // a saved Integer with a Long default is one such case.
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A null default reads the key as a String and returns null when it is absent.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
