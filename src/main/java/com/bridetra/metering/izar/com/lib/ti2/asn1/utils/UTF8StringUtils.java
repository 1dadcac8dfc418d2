package com.bridetra.metering.izar.com.lib.ti2.asn1.utils;

import com.bridetra.metering.asn1.ti2.UTF8_STRING;

/**
 * UTF8_STRING converter utilities.
 */
public final class UTF8StringUtils {

    /**
     * Default constructor avoiding instantiation.
     */
    private UTF8StringUtils() {
        super();
    }

    /**
     * Decodes a UTF8_String and returns its string value.
     *
     * @param value the UTF8 string
     * @return the string or null if null.
     */
    public static String decode(UTF8_STRING value) {
        return (value == null) ? null : value.getValue();
    }

    /**
     * Transforms a string value into an UTF8_STRING.
     *
     * @param plainValue the string value
     * @return the UTF8_STRING result
     */
    public static UTF8_STRING encode(String plainValue) {
        return (plainValue == null) ? null : new UTF8_STRING(plainValue);
    }
}
