package com.telvavex.telvavex_android_framework.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvavex.telvavex_android_framework.network.type.DateTypeAdapter;

/**
 * The Gson that the app's network layer uses: numbers given as strings, or as an empty string,
 * are read by DateTypeAdapter.
 */
public final class TelvaVexGson {
    private static Gson gson;

    private TelvaVexGson() {
    }

    public static synchronized Gson getTelvaVexGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapter(Double.class, new DateTypeAdapter())
                    .registerTypeAdapter(double.class, new DateTypeAdapter())
                    .create();
        }
        return gson;
    }
}
