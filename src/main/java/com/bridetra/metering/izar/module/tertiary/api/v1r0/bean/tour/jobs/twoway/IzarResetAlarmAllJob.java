/*
 * Alarm reset job that always passes the ALL reset type.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarResetAlarmAllJob extends IzarPreparedResetAlarmJob {

    public IzarResetAlarmAllJob() {
        super(AlarmResetType.ALL);
    }
}
