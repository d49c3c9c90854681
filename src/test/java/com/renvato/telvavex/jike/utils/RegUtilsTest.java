/*
 * Checks that RegUtils.isMobileNumber and Utils.isValidPhoneNum accept eleven-digit numbers
 * starting with 13 or 19. RegUtils.isMobileNumber must reject ten digits, a 12 prefix, a trailing
 * letter and null.
 */
package com.renvato.telvavex.jike.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The phone-number check of log-in, registration and the bank-card phone step.
 */
public class RegUtilsTest {

    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        assertTrue(RegUtils.isMobileNumber("13812345678"));
        assertTrue(Utils.isValidPhoneNum("19912345678"));
        assertFalse(RegUtils.isMobileNumber("1381234567"));
        assertFalse(RegUtils.isMobileNumber("12812345678"));
        assertFalse(RegUtils.isMobileNumber("1381234567a"));
        // Null must yield false rather than throw.
        assertFalse(RegUtils.isMobileNumber(null));
    }
}
