/*
 * Model contract whose single method, release, implementations must provide.
 */
package com.renvato.telvavex.jike.framework.mvp.model;

public interface BaseModel {
    void release();
}
