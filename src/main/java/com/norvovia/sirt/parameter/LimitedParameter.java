/*
 * Configuration parameter holding a value clamped to 0..30 and encoded as a single byte.
 */
package com.norvovia.sirt.parameter;

public final class LimitedParameter implements ConfigParameter {

    private int value;

    public void setValue(int value) {
        // Clamping keeps the value within one byte. Example: 45 is stored as 30, and -3 is stored
        // as 0.
        if (value > 30) {
            value = 30;
        }

        if (value < 0) {
            value = 0;
        }

        this.value = value;
    }

    @Override
    public ParameterType getType() {
        return ParameterType.LIMITED_PARAMETER;
    }

    @Override
    public byte[] toBytes() {
        byte[] bytes = new byte[1];
        bytes[0] = (byte)value;
        return bytes;
    }
}
