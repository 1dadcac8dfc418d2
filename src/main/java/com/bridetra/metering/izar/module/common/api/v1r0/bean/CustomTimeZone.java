package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * 
 * Creates on the fly a {@link TimeZone} according to the provided delta to
 * <code>GMT</code> given in milliseconds.
 * 
 *
 */
public final class CustomTimeZone {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    private CustomTimeZone() {
    }

    /**
     * Creates a new instace of {@link TimeZone} with a fixed delta (in
     * milliseconds) to <code>GMT</code>.
     * 
     * @param timeZoneDelta
     *            The delta (in milliseconds) to be set.
     * @return A new instance of {@link TimeZone} configured with the given
     *         delta to <code>GMT</code>.
     */
    public static TimeZone create(int timeZoneDelta) {
        // Integer division drops parts below a minute. For example, 5400000 ms gives 90 minutes
        // and the ID CUSTOM_GMT+01:30, while -19800000 gives CUSTOM_GMT-05:30.
        final int totalDeltaInMinutes = timeZoneDelta / (1000 * 60);
        final int hours = Math.abs(totalDeltaInMinutes) / 60;
        final int minutes = Math.abs(totalDeltaInMinutes) % 60;
        final char sign = (timeZoneDelta >= 0) ? '+' : '-';
        // The ID is a label only. The raw delta sets the offset, and no daylight saving applies.
        return new SimpleTimeZone(timeZoneDelta, "CUSTOM_GMT" + sign + ((Math.abs(hours) < 10) ? "0" : "") + hours + ":"
                + ((Math.abs(minutes) < 10) ? "0" : "") + minutes);
    }

}
