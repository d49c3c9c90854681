/*
 * One selectable match filter: a title, a test against a BasketballMatch, and a selected flag that
 * reset restores.
 */
package com.telvavex.basketballmodule.filter;

import com.telvavex.basketballmodule.data.entity.BasketballMatch;

public interface Filter {
    String getTittle();

    boolean isMatch(BasketballMatch item);

    boolean isSelected();

    void reset();

    void setSelected(boolean selected);
}
