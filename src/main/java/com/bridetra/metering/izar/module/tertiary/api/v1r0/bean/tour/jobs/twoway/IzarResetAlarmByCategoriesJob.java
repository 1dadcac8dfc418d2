/*
 * Alarm reset job that always passes the BY_CATEGORIES reset type.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarResetAlarmByCategoriesJob extends IzarPreparedResetAlarmJob {

    public IzarResetAlarmByCategoriesJob() {
        super(AlarmResetType.BY_CATEGORIES);
    }
}
