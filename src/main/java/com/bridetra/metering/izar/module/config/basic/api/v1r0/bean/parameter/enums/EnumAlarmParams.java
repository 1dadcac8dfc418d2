/*
 * Alarm-group keys for IParameterList.getParameter; each reports group "ALARM" and its declared
 * identifier as name, so the constant HOLD_TIME yields the string "HOLD_TIME".
 */
package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

public enum EnumAlarmParams implements IParameter  {
    /**
     * values() and ordinal() follow this declaration order, so inserting a constant mid-list
     * shifts the ordinals of all later ones.
     */
    HOLD_TIME, BATTERY_LOW_DETECTION_ENABLED, LEAK_DETECTION_DURATION, LEAK_DETECTION_ENABLED,
    LEAK_DETECTION_HISTORIC_ENABLED, LEAK_THRESHOLD_TIME, LEAK_THRESHOLD_VALUE,
    METER_BLOCKED_DETECTION_DURATION, METER_BLOCKED_DETECTION_ENABLED,
    METER_BLOCKED_DETECTION_HISTORIC_ENABLED, OVERFLOW_DETECTION_DURATION,
    OVERFLOW_DETECTION_ENABLED, OVERFLOW_DETECTION_HISTORIC_ENABLED, OVERFLOW_THRESHOLD_VALUE,
    REVERSEFLOW_DETECTION_ENABLED, REVERSEFLOW_DETECTION_HISTORIC_ENABLED,
    REVERSEFLOW_THRESHOLD_VALUE, UNDERFLOW_DETECTION_DURATION, UNDERFLOW_DETECTION_ENABLED,
    UNDERFLOW_DETECTION_HISTORIC_ENABLED, UNDERFLOW_THRESHOLD_VALUE,
    SENSOR_FRAUD_DETECTION_ENABLED, SENSOR_FRAUD_HISTORIC_DETECTION_ENABLED,
    AIR_IN_PIPE_DETECTION_ENABLED, LOW_TEMPERATURE_DETECTION_ENABLED, UNCLIP_DETECTION,
    UNCLIP_HISTORIC_DETECTION;

    @Override
    public final String getGroupName() {
        // The group name is fixed for the whole enum, not chosen per constant.
        return "ALARM";
    }

    @Override
    public final String getName() {
        return name();
    }
}
