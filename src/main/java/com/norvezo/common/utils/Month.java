package com.norvezo.common.utils;

/**
 * A month of a MIU's clock; the code is the zero-based month number of {@link java.util.Calendar}.
 */
public enum Month {
    JANUARY(0),
    FEBRUARY(1),
    MARCH(2),
    APRIL(3),
    MAY(4),
    JUNE(5),
    JULY(6),
    AUGUST(7),
    SEPTEMBER(8),
    OCTOBER(9),
    NOVEMBER(10),
    DECEMBER(11);

    private final int code;

    Month(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The month with the given Calendar month number, or null for a number out of range. */
    public static Month getValue(int code) {
        for (Month month : values()) {
            if (month.code == code)
                return month;
        }
        return null;
    }
}
