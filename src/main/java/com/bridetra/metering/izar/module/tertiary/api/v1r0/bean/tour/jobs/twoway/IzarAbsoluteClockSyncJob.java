/*
 * Absolute clock-sync job that carries two optional device times, parsed from strings at
 * construction. The parent class fixes the sync type to ABSOLUTE and the description to
 * CLOCK_SYNC. Either getter returns null when its string was null or empty.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

import org.apache.commons.lang3.StringUtils;

public class IzarAbsoluteClockSyncJob extends IzarClockSyncJob {

    public static final String ACTUAL_TIME_SHIFT_IN_MINUTES = "actualTimeShiftInMinutes";
    public static final String ACTUAL_DEVICE_TIME_UTC_IN_SECONDS = "actualDeviceTimeUTCinSeconds";
    public static final String ACTUAL_DEVICE_TIME_UTC_AT = "actualDeviceTimeUTCat";

    private Long actualDeviceTimeUTCinSeconds = null;
    private Long actualDeviceTimeUTCat = null;

    public IzarAbsoluteClockSyncJob(String inSeconds, String at) {
        super(ClockSyncType.ABSOLUTE);
        // empty values leave the corresponding time unset
        if (StringUtils.isNotEmpty(inSeconds)) {
            // Long.parseLong throws NumberFormatException on text such as "12a", so construction
            // fails instead of leaving the field null.
            actualDeviceTimeUTCinSeconds = Long.parseLong(inSeconds);
        }
        if (StringUtils.isNotEmpty(at)) {
            actualDeviceTimeUTCat = Long.parseLong(at);
        }
    }

    public Long getActualDeviceTimeUTCat() {
        return actualDeviceTimeUTCat;
    }

    public Long getActualDeviceTimeUTCinSeconds() {
        return actualDeviceTimeUTCinSeconds;
    }
}
