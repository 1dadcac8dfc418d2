/*
 * Radio-group keys for IParameterList.getParameter; each reports group "RADIO" and its declared
 * identifier as name.
 */
package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

public enum EnumRadioParams implements IParameter  {
    ENABLED, STANDBY_MODE, HISTORY_TRANSMISSION, TRANSMISSION_OMS_SECURITY_PROFILE, TELEGRAM_CONTENT_MOBILE,
    TELEGRAM_CONTENT_FIXED, TELEGRAM_LENGTH_MOBILE, TELEGRAM_LENGTH_FIXED;

    @Override
    public final String getGroupName() {
        return "RADIO";
    }

    @Override
    public final String getName() {
        // Returns the identifier as declared, e.g. "STANDBY_MODE" for STANDBY_MODE.
        return name();
    }
}
