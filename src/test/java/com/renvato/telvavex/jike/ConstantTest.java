/*
 * Checks that Constant.asiaData turns handicap numbers into their Chinese wording, for split
 * lines, half-goal values and two-digit goals.
 */
package com.renvato.telvavex.jike;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The handicap text of an Asian-handicap pick.
 */
public class ConstantTest {

    @Test
    public void halfGoalHandicapsKeepTheirHalf() {
        assertEquals("半/一球", Constant.asiaData("0.5/1"));
        assertEquals("受二个半球", Constant.asiaData("-2.5"));
        assertEquals("受十二球", Constant.asiaData("-12"));
    }
}
