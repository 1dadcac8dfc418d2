/*
 * Time-group keys for IParameterList.getParameter; each reports group "TIME" and its declared
 * identifier as name, e.g. "LIFETIME".
 */
package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

public enum EnumTimeParams implements IParameter  {
    CURRENT_DATE, CURRENT_TIME, LIFETIME, BATTERY_CHANGE_DATE, ONTIME, ERRORTIME;

    @Override
    public final String getGroupName() {
        // Same value for all six constants.
        return "TIME";
    }

    @Override
    public final String getName() {
        return name();
    }
}
