/*
 * Pulse-group keys for IParameterList.getParameter, reporting group "PULSE" and each declared
 * identifier as name, e.g. "INPUT_2_COUNTER".
 */
package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

public enum EnumPulseParams implements IParameter  {
    /**
     * The deprecated mode constants keep their place; removing one would shift ordinal() of every
     * later constant.
     */
    INPUT_1_COUNTER, INPUT_1_PULSEWEIGHT, INPUT_1_UNIT, @Deprecated INPUT_1_MODE,
    INPUT_1_PULSEWIDTH, INPUT_1_FREQUENCY, INPUT_2_COUNTER, INPUT_2_PULSEWEIGHT,
    @Deprecated INPUT_2_MODE, INPUT_2_PULSEWIDTH, INPUT_2_FREQUENCY;

    @Override
    public final String getGroupName() {
        return "PULSE";
    }

    @Override
    public final String getName() {
        return name();
    }

}
