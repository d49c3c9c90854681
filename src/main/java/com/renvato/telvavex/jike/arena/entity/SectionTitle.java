/*
 * Section header item for the user arena list. It holds the header text and reports item type 0,
 * which GuessAdapter maps to its section layout.
 */
package com.renvato.telvavex.jike.arena.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SectionTitle implements MultiItemEntity {
    public String name;

    public SectionTitle(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
