/*
 * Abstract three-slot odds contract in which each slot has a current value, a start value and a
 * change string, alongside a company name; subclasses choose the backing fields and may return
 * null for a slot.
 */
package com.renvato.telvavex.jike.match.entity.odds;

import com.renvato.telvavex.jike.framework.Model;

public abstract class ExOdds extends Model {
    public abstract Double getOdds3Start();

    public abstract String getOdds3Change();

    public abstract String getOdds2Change();

    public abstract String getOdds1Change();

    public abstract Double getOdds2Start();

    public abstract Double getOdds1Start();

    public abstract String getCompanyName();

    public abstract Double getOdds1();

    public abstract Double getOdds3();

    public abstract Double getOdds2();
}
