/*
 * Row item for a guess in the user arena list; it carries no data and reports item type 1.
 */
package com.renvato.telvavex.jike.arena.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Guess implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }
}
