package com.norvovia.sirt.parameter;

/**
 * Id and value length of each SIRT configuration parameter, as written into the 0x84 parameter
 * frame: 0x84, 0, length, the 4-byte id, length, value bytes.
 */
public enum ParameterType {
    POWER_OFF_TIME(0x02, 1),
    TOGGLE_SETTING(0x03, 1),
    NORVOVIA_RF_CONFIG(0x04, 1),
    WMBUS_CONFIG(0x05, 1),
    LIMITED_PARAMETER(0x06, 1);

    private final int id;
    private final int length;

    ParameterType(int id, int length) {
        this.id = id;
        this.length = length;
    }

    public int getId() {
        return id;
    }

    public int getLength() {
        return length;
    }
}
