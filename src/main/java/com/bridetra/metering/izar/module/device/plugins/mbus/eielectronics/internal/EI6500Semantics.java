/*
 * Lists the semantic uids that EI6500DataInterpreter expects on incoming measurements and matches
 * through toString. Each label must equal the uid exactly, bracketed tariff index included, or the
 * lookups miss.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics.internal;

public enum EI6500Semantics {
    CUMULATION_COUNTER_TARIFF_1("cumulation.counter.tariff[1]"),
    DATE_TARIFF_1("date.tariff[1]"),
    CUMULATION_COUNTER_TARIFF_2("cumulation.counter.tariff[2]"),
    TARIF_DURATION_TARIFF_2("tarif.duration.tariff[2]"),
    DATE_TARIFF_2("date.tariff[2]"),
    CUMULATION_COUNTER_TARIFF_3("cumulation.counter.tariff[3]"),
    DATE_TARIFF_3("date.tariff[3]");

    private final String label;

    EI6500Semantics(final String label) {

        this.label = label;
    }

    @Override
    public final String toString() {

        return label;
    }
}
