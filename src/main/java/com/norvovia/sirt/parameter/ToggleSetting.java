/*
 * Configuration parameter encoding a toggle mode and enabled flag as one byte; the defaults are
 * ACTIVE and enabled.
 */
package com.norvovia.sirt.parameter;

public final class ToggleSetting implements ConfigParameter {
    private int mode = ToggleType.ACTIVE;
    private boolean enabled = true;

    @Override
    public ParameterType getType() {
        return ParameterType.TOGGLE_SETTING;
    }

    public void setMode(int toggleMode) {
        this.mode = toggleMode;
    }

    @Override
    public byte[] toBytes() {
        byte config = 0;
        //build the config byte: bit 0 = active mode, bit 6 = enabled
        config |= mode == ToggleType.ACTIVE ? (byte)(1<<0) : (byte)0;
        // With the defaults the byte is 0x41; any mode other than ACTIVE, e.g. 1, gives 0x40.
        config |= enabled ? (byte)(1<<6) : (byte)0;

        return new byte[]{config};
    }

    public static final class ToggleType {
        private static int DEFAULT_MODE = 1;
        public static final int ACTIVE = 2;
        private static final int[] VALUES = {DEFAULT_MODE, ACTIVE};

        public static int[] values() {
            // Returns a copy so callers cannot modify the shared table.
            return VALUES.clone();
        }

        protected ToggleType() {
        }
    }
}
