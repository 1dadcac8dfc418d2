package com.bridetra.metering.izar.module.device.plugins.mbus.eielectronics.internal;

/**
 * Distance to an obstacle reported by the smoke detector head: the code in bits 4 to 6 of the third
 * status byte ({@link EI6500SensorStatus}) and the name of the status definition of the
 * "smoke_detector_head_status" source that the code raises. The tree gives no code's meaning (the
 * status mappings that hold the definitions are not part of it), so the table holds no entry and no
 * code raises a definition.
 */
public enum Ei6500DistanceToObstacle {
    ;

    private final byte   value;
    private final String statusName;

    Ei6500DistanceToObstacle(final int value, final String statusName) {

        this.value = (byte) value;
        this.statusName = statusName;
    }

    public byte getValue() {

        return value;
    }

    public String getStatusName() {

        return statusName;
    }
}
