package com.norvovia.sirt.parameter;

/**
 * Mode, channel band and enable flag of the first radio (SRF streaming).
 */
public final class NorvoviaRfConfig extends RadioConfig {

    @Override
    public ParameterType getType() {
        return ParameterType.NORVOVIA_RF_CONFIG;
    }
}
