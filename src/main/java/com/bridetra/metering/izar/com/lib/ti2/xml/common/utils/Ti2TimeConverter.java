package com.bridetra.metering.izar.com.lib.ti2.xml.common.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.Pair;

import org.apache.commons.lang3.StringUtils;

/**
 * This class deals with time conversions in all writing procedures regarding the ti2 library. All time information in
 * the libs object model is in milliseconds since January 1st 1970 / 00:00:00:0000. The same defined for all used java class implementations.
 * <p>
 * In ti2, time is represented as a numeric value expressing the time elapsed since January 1st 1970 / 00:00:00:0000
 * expressed in seconds, left padded with zeros to 10 characters.
 * </p>
 */
public final class Ti2TimeConverter {

    private static final int PARSE_RADIX = 10;
    private static final int TI2_TIME_SIZE = 10;
    private static final int TIME_1S_IN_MS = 1000;

    /**
     * @return time in milliseconds
     */
    public static long getMillisecondsFromTi2TimeSeconds(final String ti2Time) {
        // For example, "0000001234" becomes 1234000. Leading zeros are fine, non-digits throw
        // NumberFormatException, and overflow is not checked.
        return Long.parseLong(ti2Time, PARSE_RADIX) * TIME_1S_IN_MS;
    }

    /**
     * @return time in milliseconds
     */
    public static long getMillisecondsFromTi2TimeSeconds(final long ti2Time) {
        return ti2Time * TIME_1S_IN_MS;
    }

    private Ti2TimeConverter() {
        // hide
    }

    /**
     * @return now in ti2 representation (10 digits)
     */
    public static String getCurrentTi2Time() {
        // The current time is truncated to whole seconds.
        return Ti2TimeConverter.getTi2TimeSecondsFromMilliseconds(System.currentTimeMillis());
    }

    public static Long getMillisecondsFromTi2TimeSecondsAndNullableMillis(final String ti2Time, final String mSecs) {
        final Long result;
        long masSecs = 0L;
        // A null or empty ti2Time gives null, even when milliseconds are supplied.
        if (StringUtils.isEmpty(ti2Time)) {
            result = null;
        } else {
            if (StringUtils.isNotEmpty(mSecs)) {
                // Only up to three characters are taken as milliseconds. "5" adds 5 ms, not 500.
                // "1500" is ignored and adds nothing. For example, "0000000010" with "250" gives
                // 10250.
                if (mSecs.length() < 4) {
                    masSecs = Long.parseLong(mSecs, PARSE_RADIX);
                }
            }
            result = getMillisecondsFromTi2TimeSeconds(ti2Time) + masSecs;
        }
        return result;
    }

    public static Long getMillisecondsFromTi2TimeSecondsNullSafe(final String ti2Time) {
        final Long result;
        if (StringUtils.isEmpty(ti2Time)) {
            result = null;
        } else {
            result = Long.parseLong(ti2Time, PARSE_RADIX) * TIME_1S_IN_MS;
        }
        return result;
    }

    /**
     * @return {@link Pair} having the time in seconds on the <code>first</code> and the miliseconds on the <code>second
     *         </code> part
     */
    public static Pair<String, String> getTi2TimeSecondsAndMillisFromMilliseconds(final long timeInMilliseconds) {
        // For example, 1234567 gives "0000001234" and "567". 1234000 gives null as the second
        // part, since there are no leftover milliseconds.
        final String seconds = StringUtils.leftPad(Long.toString(timeInMilliseconds / TIME_1S_IN_MS), TI2_TIME_SIZE,
                '0');
        String milliseconds = null;
        final long restFromDivision = timeInMilliseconds % TIME_1S_IN_MS;
        if (restFromDivision > 0) {
            // For example, 7 becomes "007", so the part always has three digits.
            milliseconds = StringUtils.leftPad(Long.toString(restFromDivision), 3, '0');
        }
        return new Pair<String, String>(seconds, milliseconds);
    }

    /**
     * @param milliseconds
     *            time in milliseconds
     * @return time in ti2 representation (10 digits)
     */
    public static String getTi2TimeSecondsFromMilliseconds(final long milliseconds) {
        // Sub-second parts are dropped. leftPad only pads, so values longer than 10 digits stay
        // whole.
        return StringUtils.leftPad(Long.toString(milliseconds / TIME_1S_IN_MS), TI2_TIME_SIZE, '0');
    }

    /**
     * @param milliseconds
     *            time in milliseconds
     * @return time in ti2 representation (10 digits)
     */
    public static String getTi2TimeSecondsFromMillisecondsNullSafe(final Long milliseconds) {
        final String result;
        if (milliseconds == null) {
            result = null;
        } else {
            result = StringUtils.leftPad(Long.toString(milliseconds / TIME_1S_IN_MS), TI2_TIME_SIZE, '0');
        }
        return result;
    }

    /**
     * @param seconds
     *            time in seconds
     * @return time in ti2 representation (10 digits)
     */
    public static String getTi2TimeSecondsFromSeconds(final long seconds) {
        return StringUtils.leftPad(Long.toString(seconds), TI2_TIME_SIZE, '0');
    }
}
