/*
 * Lists the device parameters this module exposes, each paired with a dotted string id that
 * getUniqueId returns. The annotations in Annotations take these constants to bind a method or
 * field to a parameter.
 */
package com.evnevan.device.module.izar.re.st.rd;

import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

public enum EnumParameters implements IEnumParameters {
    CURRENT_DATE("TIME.CURRENT_DATE"),
    CURRENT_TIME("TIME.CURRENT_TIME"),
    LIFETIME("TIME.LIFETIME"),
    RADIO("RADIO.ENABLED"),
    INTEGRATION_TIME("MEASUREMENT.TEMPERATURE_INTEGRATION_PERIOD"),
    CURRENT_TEMPERATURE("MEASUREMENT.TEMPERATURE_CELSIUS"),
    MAX_TEMPERATURE("MEASUREMENT.TEMPERATURE_MAX"),
    MIN_TEMPERATURE("MEASUREMENT.TEMPERATURE_MIN"),
    AVERAGE_TEMPERATURE("MEASUREMENT.TEMPERATURE_AVG");

    /**
     * Fixed per constant at construction. The text before the dot groups the ids as TIME, RADIO or
     * MEASUREMENT.
     */
    private final String uniqueId;

    private EnumParameters(final String id) {
        this.uniqueId = id;
    }

    @Override
    public String getUniqueId() {
        return this.uniqueId;
    }

}
