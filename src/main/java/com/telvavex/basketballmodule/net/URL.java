package com.telvavex.basketballmodule.net;

import android.os.Build;

import java.io.File;

/**
 * Addresses of the basketball data API.
 */
public class URL {

    private static final String HTTP_PROTOCOL = "http://";
    private static final String HTTPS_PROTOCOL = "https://";
    private static final String HOST_NAME = "api.matchdata.example";

    /**
     * Honours the same setting as the app's constant.URL: jike.api.url (scheme, host and port)
     * points the module at another server, such as the API stand-in; without it the code's own
     * host is used.
     */
    public static final String BASE_URL = System.getProperty("jike.api.url", (Build.VERSION.SDK_INT < 21 ? HTTP_PROTOCOL : HTTPS_PROTOCOL) + HOST_NAME) + "/api/";

    /**
     * The versioned API root, ending in "/"; ApiService's paths are relative to it.
     */
    public static final String V_URL = BASE_URL + "v2.1.12" + File.separator;
}
