/*
 * Holds a single mutable static boolean, which is false until some code assigns it.
 */
package com.telvavex.telvavex_android_framework.network;

public class HttpProtocol {

    public static boolean sdk_version_small_than_LOLLIPOP;
}
