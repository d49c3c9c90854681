/*
 * Contract for model objects that free their resources in release().
 */
package com.telvavex.telvavex_android_framework.model;

public interface BaseModel {
    // 释放资源
    void release();
}
