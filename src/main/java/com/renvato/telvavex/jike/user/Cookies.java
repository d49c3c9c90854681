package com.renvato.telvavex.jike.user;

import java.util.LinkedHashMap;

/**
 * The site cookies a user's detail carries ("cookies": {"name": "value", ...}), which the
 * lottery web page is opened with.
 */
public class Cookies extends LinkedHashMap<String, String> {
}
