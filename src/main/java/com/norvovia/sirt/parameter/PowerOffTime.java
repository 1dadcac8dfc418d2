/*
 * Configuration parameter encoding a power-off time in seconds as one byte.
 */
package com.norvovia.sirt.parameter;

public final class PowerOffTime implements ConfigParameter {

    private int seconds;

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public ParameterType getType() {
        return ParameterType.POWER_OFF_TIME;
    }

    @Override
    public byte[] toBytes() {
        byte[] bytes = new byte[1]; //length of 1 byte
        // Only the low 8 bits survive the cast. Example: 300 seconds encodes as 44.
        bytes[0] = (byte) seconds;
        return bytes;
    }
}
