package com.norvezo.opticalscanner.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The check digits by which a scanned ITF value is also offered without its last digit. */
public class CheckDigitsTest {

    @Test
    public void luhnCheckDigit() {
        assertEquals("3", CheckDigitsKt.getLuhnCheckDigit("7992739871"));
        assertTrue(CheckDigitsKt.hasLuhnCheckDigit("79927398713"));
        assertFalse(CheckDigitsKt.hasLuhnCheckDigit("79927398714"));
    }

    @Test
    public void itfCheckDigitWeighsThreeAndOne() {
        assertTrue(CheckDigitsKt.hasItfCheckDigit("036000291452"));
        assertFalse(CheckDigitsKt.hasItfCheckDigit("036000291453"));
        // a shorter payload is padded with leading zeros
        assertTrue(CheckDigitsKt.hasItfCheckDigit("12345670"));
    }
}
