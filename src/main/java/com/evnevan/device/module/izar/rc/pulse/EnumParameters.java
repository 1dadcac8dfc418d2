/*
 * Lists the configurable parameters of the RC pulse module, each tied to a dotted group and name
 * identifier that getUniqueId returns. These constants are the values named in this package's
 * parameter annotations.
 */
package com.evnevan.device.module.izar.rc.pulse;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

public enum EnumParameters implements IEnumParameters {
    CURRENT_DATE("TIME.CURRENT_DATE"),
    CURRENT_TIME("TIME.CURRENT_TIME"),
    LIFETIME("TIME.LIFETIME"),
    /**
     * The constant name and the identifier differ here: METER_SERIAL_NUMBER reports
     * ADDRESS.RADIO_SERIAL_NUMBER.
     */
    METER_SERIAL_NUMBER("ADDRESS.RADIO_SERIAL_NUMBER"),
    SPDEADDRESS("ADDRESS.RADIO_SPDE"),
    METER_MEDIUM("ADDRESS.MEDIUM"),
    SPDEMODE("ADDRESS.SPDE_MODE"),
    RADIO("RADIO.ENABLED"),
    HISTORY("RADIO.HISTORY_TRANSMISSION"),
    PULSEWEIGHT("PULSE.INPUT_1_PULSEWEIGHT"),
    PULSEWEIGHT_UNIT("PULSE.INPUT_1_UNIT"),
    DUEDATEREADINGINTERVAL("DUE_DATE.INTERVAL_1"),
    DUE_DATE("DUE_DATE.DATE_1"),
    DUE_DATE_WEEKDAY("DUE_DATE.WEEKDAY_1"),
    DUE_DATE_COUNT("DUE_DATE.VOLUME_VALUE_1_1"),
    ALARM_HOLD_TIME("ALARM.HOLD_TIME"),
    LEAK_DURATION("ALARM.LEAK_DETECTION_DURATION"),
    /**
     * Of the rate constants, this is the only identifier that ends in TIME rather than VALUE.
     */
    LEAK_RATE("ALARM.LEAK_THRESHOLD_TIME"),
    OVERFLOW_DURATION("ALARM.OVERFLOW_DETECTION_DURATION"),
    OVERFLOW_RATE("ALARM.OVERFLOW_THRESHOLD_VALUE"),
    UNDERFLOW_DURATION("ALARM.UNDERFLOW_DETECTION_DURATION"),
    UNDERFLOW_RATE("ALARM.UNDERFLOW_THRESHOLD_VALUE"),
    BLOCKED_DURATION("ALARM.METER_BLOCKED_DETECTION_DURATION"),
    BACKFLOW_RATE("ALARM.REVERSEFLOW_THRESHOLD_VALUE"),
    METER_COUNT("MEASUREMENT.INDEX"),
    DATALOGGING_PERIOD("DATALOGGER.DATALOGGING_PERIOD");

    /**
     * It is set once by the constructor and never changed.
     */
    private final String uniqueId;

    private EnumParameters(final String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public final String getUniqueId() {
        return this.uniqueId;
    }
}
