/*
 * Holds the home, draw and away prices of one market together with its handicap, and formats the
 * handicap with a sign.
 */
package com.renvato.telvavex.jike.match.entity;

import com.renvato.telvavex.jike.framework.Model;

import java.io.Serializable;

public class OddsData extends Model implements Serializable {
    public Float h;
    public Float d;
    public Float a;
    public Float fixedodds;
    public int single;

    //让球数，非零时带正负号输出
    public String getFixedOddsString() {
        // Zero prints as "0" with no sign. Otherwise the value is rounded to a whole number with
        // its sign, so -1.0 gives "-1" and 1.0 gives "+1". fixedodds must be non-null.
        if (fixedodds.floatValue() == 0) return "0";
        return String.format("%+,.0f", fixedodds);
    }

}
