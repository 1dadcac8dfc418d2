package com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics.internal;

/**
 * Status bits of the smoke detector head status ({@link EI6500SensorStatus}): the bit index in the
 * status bytes (bit 0 is the lowest bit of the first byte) and the name of the status definition of
 * the "smoke_detector_head_status" source that the bit raises. The tree names no bit of this status
 * (the status mappings that hold the definitions are not part of it), so the table holds no entry
 * and no bit raises a definition.
 */
public enum Ei6500Status {
    ;

    private final int    bitIndex;
    private final String statusName;

    Ei6500Status(final int bitIndex, final String statusName) {

        this.bitIndex = bitIndex;
        this.statusName = statusName;
    }

    public int getBitIndex() {

        return bitIndex;
    }

    public String getStatusName() {

        return statusName;
    }
}
