/*
 * Holds the output semantic labels that EI6500DataInterpreter writes. toString returns the label,
 * and callers pass that label to SemanticStrImpl or compare it with existing semantic uids, as is
 * done for the software-version entry that is kept.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics.internal;

public enum EI6500DictionaryEntry {

    ALARM_COUNTER("smoke.detector.alarm.counter"),
    ALARM_LAST_DATE("timestamp.smoke.detector.alarm"),
    REMOVE_COUNTER("smoke.detector.remove.counter"),
    REMOVED_TOTAL_DURATION("smoke.detector.remove.duration"),
    REMOVED_LAST_DATE("timestamp.smoke.detector.remove"),
    TEST_COUNTER("smoke.alarm.test.counter"),
    TEST_LAST_DATE("timestamp.smoke.alarm.test.counter"),
    DUST_LEVEL("smoke.detector.dust.level"),
    BATTERY_VOLTAGE("smoke.detector.battery.voltage"),
    COMMISSION_DATE("timestamp.smoke.detector.commission"),
    OTHER_SOFTWARE_VERSION("other.software.version");

    private final String label;

    EI6500DictionaryEntry(final String label) {

        this.label = label;
    }

    /**
     * Callers depend on toString returning the label rather than the constant name.
     */
    @Override
    public final String toString() {

        return label;
    }
}
