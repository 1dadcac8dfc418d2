package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.tour.jobs;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Specific alarm types.
 */
public enum SpecificAlarm {
    /**
     * Dummy marker.
     */
    NONE,
    /**
     * Alarm for mechanical fraud.
     */
    MECHANICAL_FRAUD,
    /**
     * Alarm for sensor fraud.
     */
    SENSOR_FRAUD,
    /**
     * Alarm for magnetic fraud.
     */
    MAGNETIC_FRAUD,
    /**
     * Alarm for no consumption.
     */
    NO_CONSUMPTION;

    /** Logger for this class. */
    private static final Logger LOG = LoggerFactory.getLogger(SpecificAlarm.class);

    /**
     * Converts a comma separated String of alarm types into enum types set.
     * 
     * @param alarms
     *            alarms to convert
     * @return unique set of alarm enum types
     */
    public static Set<SpecificAlarm> fromStringToSet(final String alarms) {
        final Set<SpecificAlarm> retval = EnumSet.noneOf(SpecificAlarm.class);
        if (alarms != null) {
            // Duplicate names collapse before parsing. Entries are not trimmed, so in "NONE,
            // MAGNETIC_FRAUD" the second entry keeps its leading space and is rejected. A null
            // string gives an empty set.
            for (final String alarm : new HashSet<String>(Arrays.asList(alarms.split(IzarAlarmResetJob.LIST_SEPARATOR)))) {
                try {
                    retval.add(SpecificAlarm.valueOf(alarm));
                } catch (final IllegalArgumentException e) {
                    // An unknown name is logged and skipped, so the result can hold fewer alarms
                    // than the input listed.
                    LOG.error(e.getMessage());
                }
            }
        }
        return retval;
    }

    /**
     * Converts a set of alarm types into a set of strings.
     * 
     * @param alarmSet
     *            alarm set to convert
     * @return unique set of alarm strings
     */
    public static Set<String> toStringSet(final Set<SpecificAlarm> alarmSet) {
        final Set<String> retval = new HashSet<String>();
        // The set must not be null. The names can be read back with valueOf.
        for (final SpecificAlarm alarm : alarmSet) {
            retval.add(alarm.name());
        }
        return retval;
    }
}
