package com.bridetra.metering.izar.module.device.plugins.mioty.comtac.tsm;

/**
 * Dictionary keys of the Comtac TSM measurements: the constant name in lower case, words split by dots.
 */
public enum ComtacTsmDictionaryEntry {

    CURRENT_L1("current.l1"),
    CURRENT_L2("current.l2"),
    CURRENT_L3("current.l3"),
    CURRENT_N("current.n"),
    TEMPERATURE("temperature"),
    TEMPERATURE_AIR_SUPPLY("temperature.air.supply"),
    TEMPERATURE_AMBIENT("temperature.ambient"),
    TEMPERATURE_RESERVE("temperature.reserve"),
    VOLTAGE_UL12_MAX("voltage.ul12.max"),
    VOLTAGE_UL12_MIN("voltage.ul12.min"),
    VOLTAGE_UL1N_MAX("voltage.ul1n.max"),
    VOLTAGE_UL1N_MIN("voltage.ul1n.min"),
    VOLTAGE_UL23_MAX("voltage.ul23.max"),
    VOLTAGE_UL23_MIN("voltage.ul23.min"),
    VOLTAGE_UL2N_MAX("voltage.ul2n.max"),
    VOLTAGE_UL2N_MIN("voltage.ul2n.min"),
    VOLTAGE_UL31_MAX("voltage.ul31.max"),
    VOLTAGE_UL31_MIN("voltage.ul31.min"),
    VOLTAGE_UL3N_MAX("voltage.ul3n.max"),
    VOLTAGE_UL3N_MIN("voltage.ul3n.min");

    private final String label;

    ComtacTsmDictionaryEntry(final String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
