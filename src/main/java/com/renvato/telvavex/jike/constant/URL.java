package com.renvato.telvavex.jike.constant;

import android.os.Build;

import java.io.File;

public class URL {

    private static final String YING_CAI_WANG_HOST_NAME = "p.walletportal.example";
    /** The wallet host's root; the setting jike.api.url points it at another server too, like BASE_URL. */
    private static final String YING_CAI_WANG_ROOT = System.getProperty("jike.api.url", "https://" + YING_CAI_WANG_HOST_NAME);
    private static final String HTTP_PROTOCOL = "http://";
    private static final String HTTPS_PROTOCOL = "https://";
    private static final String HOST_NAME = "api.matchdata.example";

    /**
     * Account pages on the wallet host; each one carries noheader=1.
     */
    public static final String BETTING_HISTORY = YING_CAI_WANG_ROOT + "/account/user/betting_history?noheader=1";
    public static final String REAL_INFO = YING_CAI_WANG_ROOT + "/account/user/realinfo?noheader=1";
    public static final String RECHARGE = YING_CAI_WANG_ROOT + "/account/user/charge?noheader=1";
    public static final String WITHDRAW = YING_CAI_WANG_ROOT + "/account/user/withdraw?noheader=1";
    public static final String WITHDRAW_HISTORY = YING_CAI_WANG_ROOT + "/account/user/withdraw_history?noheader=1";

    /**
     * The setting jike.api.url (scheme, host and port) points the app at another server, such as
     * the API stand-in on this machine; without it the code's own host is used.
     */
    public static final String BASE_URL = System.getProperty("jike.api.url", (Build.VERSION.SDK_INT < 21 ? HTTP_PROTOCOL : HTTPS_PROTOCOL) + HOST_NAME) + "/api/";

    /**
     * The versioned API root is BASE_URL plus v2.1.12 and File.separator, which is "/" on Android.
     */
    public static final String V_URL = BASE_URL +"v2.1.12"+ File.separator;
    /**
     * Root of the wallet host, ending in "/".
     */
    public static final String YING_CAI_WANG = YING_CAI_WANG_ROOT + File.separator;
}
