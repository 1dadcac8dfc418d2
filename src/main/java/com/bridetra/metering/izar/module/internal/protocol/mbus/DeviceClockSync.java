package com.bridetra.metering.izar.module.internal.protocol.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compares the clock of a device with the time its telegram was received and reports the
 * deviation.
 */
public final class DeviceClockSync {

    private static final Logger LOG = LoggerFactory.getLogger(DeviceClockSync.class);

    /**
     * @param receptionInstant the time the telegram was received, in ms
     * @param deviceTime       the date and time the device sent in the telegram
     */
    public DeviceClockSync(final long receptionInstant, final DateTimePoint deviceTime) {
        if (deviceTime == null) {
            LOG.warn("Device sent no date and time");
        } else {
            LOG.info("Device clock deviates by {} ms from the reception time",
                    deviceTime.getTimeInMillis() - receptionInstant);
        }
    }
}
