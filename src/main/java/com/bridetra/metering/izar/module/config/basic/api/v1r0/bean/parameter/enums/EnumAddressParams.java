/*
 * Address-group keys for IParameterList.getParameter; every constant reports group "ADDRESS" and
 * its declared identifier as name.
 */
package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.enums;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter.IParameter;

public enum EnumAddressParams implements IParameter {
    RADIO_SERIAL_NUMBER, RADIO_SPDE, OWNERSHIP_NUMBER, OWNERSHIP_NUMBER_TYPE,
    OWNERSHIP_NUMBER_CODING, MBUS_PRIMARY_1, MBUS_PRIMARY_2, MBUS_SECONDARY, MEDIUM;

    @Override
    public final String getGroupName() {
        return "ADDRESS";
    }

    @Override
    public final String getName() {
        // name() is the constant's identifier, so renaming a constant changes the name callers
        // receive.
        return name();
    }

}
