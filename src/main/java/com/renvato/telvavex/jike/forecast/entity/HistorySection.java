/*
 * A list entry that reports item type 3 to a multi-type adapter.
 */
package com.renvato.telvavex.jike.forecast.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistorySection implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 3;
    }
}
