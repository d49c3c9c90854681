/*
 * First-level expandable adapter item whose children are TicketInfo entries; it reports item type
 * 0 and level 1 to the multi-type adapter.
 */
package com.renvato.telvavex.jike.match.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1 extends AbstractExpandableItem<TicketInfo> implements MultiItemEntity {

    public Level1() {
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 1;
    }


}
