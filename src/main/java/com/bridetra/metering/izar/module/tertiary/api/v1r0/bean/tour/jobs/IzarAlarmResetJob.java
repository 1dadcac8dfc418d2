package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.IzarTourJob;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Job that resets alarms on a device. Its intention is always RESET_ALARM. The mode is not checked
 * against the alarms given.
 */
public final class IzarAlarmResetJob extends IzarTourJob {

    /**
     * The mode in which the alarms should be reset.
     */
    public static final String ALARM_RESET_MODE = "mode";

    /**
     * Optional list of alarms when in alarm reset mode RESET_SPECIFIC otherwise can be empty or null.
     */
    public static final String ALARMS = "alarms";

    /**
     * Separator for multiple values
     */
    public static final String LIST_SEPARATOR = ",";

    /**
     * Reset Alarm Mode.
     */
    public enum Mode {
        /**
         * reset all
         */
        RESET_ALL,
        /**
         * reset specific alarms
         */
        RESET_SPECIFIC,
        /**
         * reset nothing
         */
        RESET_NOTHING
    }

    /**
     * mode.
     */
    private final Mode mode;

    /**
     * the set of specific alarms if reset mode is {@link Mode#RESET_SPECIFIC}.
     */
    private final Set<SpecificAlarm> alarmSet = EnumSet.noneOf(SpecificAlarm.class);

    /**
     * creates IzarAlarmResetJob from given parameters.
     * @param mode - the reset mode
     * @param alarms - can be null.
     */
    public IzarAlarmResetJob(final Mode mode, final Set<SpecificAlarm> alarms) {
        super();
        this.mode = mode;
        if (alarms != null) {
            // The caller's set is copied into this EnumSet, so later changes to it do not reach
            // the job. A null set leaves the job with no alarms.
            alarmSet.addAll(alarms);
        }
    }

    /**
     * @return the alarmSet
     */
    public final Set<SpecificAlarm> getAlarms() {
        // Callers get a read-only view, so the set can only be filled in the constructor.
        return Collections.unmodifiableSet(alarmSet);
    }

    /**
     * @return always the same: {@link JobIntention#RESET_ALARM}
     */
    @Override
    public final JobIntention getJobIntention() {
        return JobIntention.RESET_ALARM;
    }

    /**
     * @return the mode
     */
    public final Mode getMode() {
        return mode;
    }

}
