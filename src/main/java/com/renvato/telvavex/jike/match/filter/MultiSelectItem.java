/*
 * Mutable selectable entry used by filters and grid adapters. It holds a display name, a public
 * isSelect flag that callers flip directly, and an optional float range set only by the
 * three-argument constructor.
 */
package com.renvato.telvavex.jike.match.filter;

public class MultiSelectItem {

    public MultiSelectItem(String name, boolean isSelect, float[] range) {
        this(name, isSelect);
        this.range = range;

    }


    public MultiSelectItem(String name, boolean b) {
        this.name = name;
        this.isSelect = b;
    }

    public float[] range;

    public boolean isSelect;
    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || MultiSelectItem.class != o.getClass())
            return false;

        MultiSelectItem that = (MultiSelectItem) o;

        // Equality and hashing use only the name, so items with the same name but different
        // selection or range are equal. A null name equals only another null name and hashes to 0.
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
