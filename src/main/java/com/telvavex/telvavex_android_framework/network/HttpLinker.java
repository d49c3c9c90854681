/*
 * Single-method contract for objects that free a held resource in release().
 */
package com.telvavex.telvavex_android_framework.network;

public interface HttpLinker {
    void release();
}
