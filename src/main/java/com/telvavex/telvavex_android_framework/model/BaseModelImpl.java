/*
 * Base model with an empty release(); subclasses holding resources override it.
 */
package com.telvavex.telvavex_android_framework.model;

public abstract class BaseModelImpl implements BaseModel {
    // 释放资源
    public void release() {}
}
