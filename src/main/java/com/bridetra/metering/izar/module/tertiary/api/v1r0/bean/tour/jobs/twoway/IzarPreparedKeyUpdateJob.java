/*
 * Prepared two-way job tagged with the KEY_UPDATE description name; it also exposes three string
 * key constants for callers to use.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarPreparedKeyUpdateJob extends IzarPreparedTwoWayJob {

    public static final String CURRENT_KEY_ID = "currenKeyId";
    public static final String CURRENT_KEY_VERSION = "currentKeyVersion";
    public static final String KEY_UPDATE_STATUS_UNKNOWN = "keyUpdateStatusUnknown";

    public IzarPreparedKeyUpdateJob() {
        setDescription(TwoWayJobDescription.KEY_UPDATE.name());
    }
}
