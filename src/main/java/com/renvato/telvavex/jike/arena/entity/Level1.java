/*
 * Expandable group item whose children are ArenaMatch rows; it reports item type 0 and level 1,
 * while ArenaMatch rows report type 1.
 */
package com.renvato.telvavex.jike.arena.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1 extends AbstractExpandableItem<ArenaMatch> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
