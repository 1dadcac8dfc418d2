package com.bridetra.metering.izar.module.device.plugins.mioty.sentinum.internal;

/**
 * Dictionary keys of the Sentinum measurements: the constant name in lower case, words split by dots.
 */
public enum SentinumHyperionDictionaryEntry {

    CURRENT("current"),
    CURRENT_L1("current.l1"),
    CURRENT_L2("current.l2"),
    CURRENT_L3("current.l3"),
    CURRENT_NEUTRAL("current.neutral"),
    ENERGY("energy"),
    ENERGY_ACCUMULATION_NEGATIV("energy.accumulation.negativ"),
    ENERGY_REACTIVE("energy.reactive"),
    ENERGY_REACTIVE_ACCNEG("energy.reactive.accneg"),
    ENERGY_TARIFF_1_ACTIVE("energy.tariff.1.active"),
    ENERGY_TARIFF_1_ACTIVE_ACCNEG("energy.tariff.1.active.accneg"),
    ENERGY_TARIFF_1_REACTIVE("energy.tariff.1.reactive"),
    ENERGY_TARIFF_1_REACTIVE_ACCNEG("energy.tariff.1.reactive.accneg"),
    ENERGY_TARIFF_2_ACTIVE("energy.tariff.2.active"),
    ENERGY_TARIFF_2_ACTIVE_ACCNEG("energy.tariff.2.active.accneg"),
    ENERGY_TARIFF_2_REACTIVE("energy.tariff.2.reactive"),
    ENERGY_TARIFF_2_REACTIVE_ACCNEG("energy.tariff.2.reactive.accneg"),
    POWER("power"),
    POWERFACTOR_L1("powerfactor.l1"),
    POWERFACTOR_L2("powerfactor.l2"),
    POWERFACTOR_L3("powerfactor.l3"),
    POWER_AVG("power.avg"),
    POWER_FREQUENCY("power.frequency"),
    POWER_L1("power.l1"),
    POWER_L2("power.l2"),
    POWER_L3("power.l3"),
    VOLTAGE_L1N("voltage.l1n"),
    VOLTAGE_L2N("voltage.l2n"),
    VOLTAGE_L3N("voltage.l3n");

    private final String label;

    SentinumHyperionDictionaryEntry(final String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
