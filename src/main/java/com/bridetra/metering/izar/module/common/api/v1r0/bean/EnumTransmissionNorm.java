/*
 * Lists the transmission norms a value can belong to, each with a fixed display text read through
 * the Lombok getter.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.bean;

import lombok.Getter;

public enum EnumTransmissionNorm {
    // @formatter:off
    UNKNOWN("Unknown"),
    MBUS("M-Bus"),
    MIOTY("MIOTY"),
    LORA("LoRa"),
    ;
    // @formatter:on

    @Getter
    private final String description;

    EnumTransmissionNorm(final String description) {
        this.description = description;
    }
}
