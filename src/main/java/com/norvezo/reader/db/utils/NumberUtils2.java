/*
 * Static helpers that parse strings into int, long or int arrays, returning a default or null
 * instead of throwing, plus null-tolerant Integer comparison and a set-bit counter.
 */
package com.norvezo.reader.db.utils;

public class NumberUtils2 {
    /**
     * Counts ones by testing the low bit and shifting right; 6 (binary 110) gives 2, and zero or a
     * negative n skips the loop and gives 0.
     */
    public static int countBits(int n) {
        int count = 0;

        while (n > 0) {
            if ((n & 1) != 0) count++;

            n = n >> 1;
        }

        return count;
    }

    public static int[] parseIntArray(String in) {
        // Null or empty input yields null, not an empty array.
        if (in == null || in.length() == 0) {
            return null;
        }

        // Items are not trimmed, so "1, 2" or "1,,2" makes parseInt throw NumberFormatException.
        String[] items = in.split(",");

        int[] out = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            out[i] = Integer.parseInt(items[i]);
        }
        return out;
    }

    public static int parseInt(String s, int defaultValue) {
        try {
            return s != null ? Integer.parseInt(s) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long parseLong(String s, long defaultValue) {
        try {
            return s != null ? Long.parseLong(s) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Integer parseInt(String s) {
        try {
            return s != null ? Integer.valueOf(s) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean safeEquals(Integer value1, Integer value2) {
        // Null maps to -1, so null equals null and also equals -1.
        return safeValue(value1, -1) == safeValue(value2, -1);
    }

    /**
     * Gets safe Int? value, when null, then returns defaultValue
     */
    public static int safeValue(Integer value, int defaultValue) {
        return value != null ? value : defaultValue;
    }
}
