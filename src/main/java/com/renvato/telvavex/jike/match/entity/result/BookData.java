package com.renvato.telvavex.jike.match.entity.result;

import com.telvavex.telvavex_android_framework.network.Entity;

import java.util.List;

/**
 * One statistics table of the same-month data: its type label and its rows.
 */
public class BookData extends Entity {
    private String dtype;
    private List<BookDataData> data;

    public String getDtype() {
        return dtype;
    }

    public List<BookDataData> getData() {
        return data;
    }
}
