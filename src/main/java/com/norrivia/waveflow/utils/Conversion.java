package com.norrivia.waveflow.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between Waveflow wire values and Java values.
 */
public final class Conversion {
    private Conversion() {
    }

    /**
     * Waveflow radio address of a transponder as 12 hex digits (6 bytes). A serial written in
     * decimal digits is converted to hex; one that already holds hex letters is taken as hex.
     * Separators such as '-' or spaces are ignored.
     */
    public static String convertSerialToHex(String serial) {
        String clean = serial.replaceAll("[^0-9A-Fa-f]", "");
        String hex = clean.matches("[0-9]+")
                ? Long.toHexString(Long.parseLong(clean))
                : clean;
        hex = hex.toUpperCase(Locale.ROOT);
        StringBuilder padded = new StringBuilder();
        for (int i = hex.length(); i < 12; i++) {
            padded.append('0');
        }
        return padded.append(hex).toString();
    }

    /**
     * Decodes the 6-byte Waveflow date: day, month, year since 2000, day of week (0 = Monday,
     * not needed for the date), hour, minute.
     */
    public static Date fromBytes(byte[] bytes) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000 + (bytes[2] & 0xFF), (bytes[1] & 0xFF) - 1, bytes[0] & 0xFF,
                bytes[4] & 0xFF, bytes[5] & 0xFF, 0);
        return calendar.getTime();
    }
}
