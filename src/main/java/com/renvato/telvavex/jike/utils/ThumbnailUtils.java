package com.renvato.telvavex.jike.utils;

import android.text.TextUtils;

/**
 * Image addresses for the small pictures of the lists: the image server scales the picture down
 * when the address asks for a width.
 */
public class ThumbnailUtils {

    private static final int THUMBNAIL_WIDTH = 200;

    /**
     * The address of the picture scaled to the thumbnail width; no address gives it back as it is.
     */
    public static String getThumbnailUrl(String url) {
        if (TextUtils.isEmpty(url)) return url;
        return url + (url.contains("?") ? "&" : "?") + "imageView2/2/w/" + THUMBNAIL_WIDTH;
    }
}
