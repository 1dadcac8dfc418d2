/*
 * Measurement-group keys for IParameterList.getParameter; each reports group "MEASUREMENT" and its
 * declared identifier as name.
 */
package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

public enum EnumMeasurementParams implements IParameter  {
    INDEX, INDEX_UNIT, BACTERIAL_RISC, BACTERIAL_RISK_HIGH_RESOLUTION, ENERGY,
    ENERGY_HIGH_RESOLUTION, FLOW_RATE, FLOW_RATE_AVG, FLOW_RATE_DIRECTION,
    /**
     * MEDIUM also exists in the address enum; the two are distinct constants and report different
     * groups, "MEASUREMENT" versus "ADDRESS".
     */
    FLOW_RATE_INTEGRATION_PERIOD, FLOW_RATE_MAX, FLOW_RATE_MIN, FLOW_RATE_UNIT, MEDIUM,
    TEMPERATURE_CELSIUS, TEMPERATURE_FAHRENHEIT, TEMPERATURE_INTEGRATION_PERIOD, TEMPERATURE_AVG,
    TEMPERATURE_MIN, TEMPERATURE_MAX, VOLUME, VOLUME_HIGH_RESOLUTION, VOLUME_FORWARD,
    VOLUME_FORWARD_HIGH_RESOLUTION, VOLUME_REVERSE, VOLUME_REVERSE_HIGH_RESOLUTION, VOLUME_UNIT,
    ADJUSTMENT;

    @Override
    public final String getGroupName() {
        return "MEASUREMENT";
    }

    @Override
    public final String getName() {
        // The identifier comes back exactly as written, so renaming a constant changes the name
        // callers see.
        return name();
    }
}
