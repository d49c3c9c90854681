/*
 * Carries one title string, marked non-null, though nothing checks it at runtime.
 */
package com.renvato.telvavex.jike.home.entity;

import android.support.annotation.NonNull;

public class Category {
    @NonNull
    public String title;

    public Category(@NonNull String title) {
        this.title = title;
    }
}
