/*
 * Prepared two-way job tagged RESET_ALARM that carries an alarm reset type, set once at
 * construction; the two subclasses fix it to ALL or BY_CATEGORIES.
 */
package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs.twoway;

public class IzarPreparedResetAlarmJob extends IzarPreparedTwoWayJob {

    public static final String ALARM_RESET_TYPE = "alarmResetType";


    private final AlarmResetType alarmResetType;
    public IzarPreparedResetAlarmJob(AlarmResetType alarmResetType) {
        setDescription(TwoWayJobDescription.RESET_ALARM.name());
        this.alarmResetType = alarmResetType;
    }

    public AlarmResetType getAlarmResetType() {
        return alarmResetType;
    }
}
