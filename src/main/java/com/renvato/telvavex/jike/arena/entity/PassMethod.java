/*
 * Plain holder for a pass option: its name, an int multiple and whether it is selected.
 */
package com.renvato.telvavex.jike.arena.entity;

public class PassMethod {
    public String name;
    public boolean isSelect;
    public int multiple;
    /**
     * Arguments come in the order name, multiple, isSelect, which differs from the field order.
     */
    public PassMethod(String name, int multiple, boolean isSelect) {
        this.name = name;
        this.multiple = multiple;
        this.isSelect = isSelect;
    }
}
