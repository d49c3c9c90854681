/*
 * Reuses the EuroOdds fields but reports the win, draw and lose index fields as the current values
 * for slots 1, 2 and 3.
 */
package com.renvato.telvavex.jike.match.entity.odds;

/**
 * 凯利指数
 */

public class KellyOdds extends EuroOdds {

    @Override
    public Double getOdds1() {
        return winIndex;
    }

    @Override
    public Double getOdds3() {
        return loseIndex;
    }

    @Override
    public String getCompanyName() {
        return cn;
    }

    @Override
    public Double getOdds2() {
        return drawIndex;
    }

    /**
     * The start and change slots still return the plain euro start values and change strings,
     * identical to the inherited mapping, so only the current values differ from EuroOdds.
     */
    @Override
    public Double getOdds3Start() {
        return loseS;
    }

    @Override
    public String getOdds3Change() {
        return loseChange;
    }

    @Override
    public String getOdds2Change() {
        return drawChange;
    }

    @Override
    public String getOdds1Change() {
        return winChange;
    }

    @Override
    public Double getOdds2Start() {
        return drawS;
    }

    @Override
    public Double getOdds1Start() {
        return winS;
    }
}
