package com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.firmware;

/**
 * One numbered chunk of a firmware image, its value as the secondary protocol carries it.
 */
public class IzarFirmwareChunk {

    private final Integer number;
    private final String value;

    public IzarFirmwareChunk(Integer number, String value) {
        this.number = number;
        this.value = value;
    }

    public Integer getNumber() {
        return number;
    }

    public String getValue() {
        return value;
    }
}
