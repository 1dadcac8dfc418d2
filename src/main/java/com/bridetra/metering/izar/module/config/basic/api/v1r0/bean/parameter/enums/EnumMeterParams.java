/*
 * Meter-group keys for IParameterList.getParameter; each of the eight constants reports group
 * "METER" and its declared identifier as name.
 */
package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

public enum EnumMeterParams implements IParameter {
    QP,
    PROTECTION_LEVEL,
    HARDWARE_VARIANT,
    DEVICE_SPECIFIC_FIRMWARE_VERSION,
    HARDWARE_VERSION,
    READOUT_INTERVAL,
    CONNECTED_METER,
    KAMSTRUP_PROG_ID;

    @Override
    public final String getGroupName() {
        return "METER";
    }

    @Override
    public final String getName() {
        // For QP this returns "QP".
        return name();
    }

}
