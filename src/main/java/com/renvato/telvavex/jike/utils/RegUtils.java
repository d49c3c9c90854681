package com.renvato.telvavex.jike.utils;

import java.util.regex.Pattern;

/**
 * Checks of typed-in text against the forms the server takes.
 */
public class RegUtils {

    /**
     * Eleven digits: 1, then 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }
}
