package com.norvovia.sirt.parameter;

/**
 * Mode, channel band and enable flag of the second radio (wM-Bus streaming).
 */
public final class WmbusConfig extends RadioConfig {

    @Override
    public ParameterType getType() {
        return ParameterType.WMBUS_CONFIG;
    }
}
