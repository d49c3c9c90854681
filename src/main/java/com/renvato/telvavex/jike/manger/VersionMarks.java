package com.renvato.telvavex.jike.manger;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvato.telvavex.jike.TelvaVexApplication;

/**
 * Red points of things that carry a version (experts, cards): one is new while its version differs
 * from the one saved, in the given preferences file, when it was last opened.
 */
public final class VersionMarks {
    private VersionMarks() {
    }

    public static boolean isNew(String file, String key, String version) {
        SharedPreferences preferences = preferences(file);
        return version != null && preferences != null && !version.equals(preferences.getString(key, null));
    }

    public static void save(String file, String key, String version) {
        SharedPreferences preferences = preferences(file);
        if (preferences != null) {
            preferences.edit().putString(key, version).apply();
        }
    }

    private static SharedPreferences preferences(String file) {
        Context context = TelvaVexApplication.getInstance();
        return context == null ? null : context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }
}
