/*
 * Packs a radio mode, channel band and enabled flag into one configuration byte. The mode code
 * sits in bits 0..3, the band in bit 4, and bit 7 is set when the radio is disabled. Subclasses
 * supply getType(). With the defaults (UNDEFINED, first band, enabled) the byte is 0x0F.
 */
package com.norvovia.sirt.parameter;

public abstract class RadioConfig implements ConfigParameter {
    private RadioMode2 mode = RadioMode2.UNDEFINED;
    private int channel = ChannelBand.FIRST_BAND;
    private boolean enabled = true;

    public void setMode(RadioMode2 mode) {
        this.mode = mode;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public enum RadioMode2 {
        OFF(0),
        RX_F1_TX_F3(1),
        RX_F2_TX_F2(2),
        WMBUS_T1(3),
        WMBUS_S1(4),
        TEST(8),
        UNDEFINED(15);

        private int code;

        RadioMode2(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Channel band selection for the radio configuration
     */
    public static final class ChannelBand {
        public final static int FIRST_BAND = 1;
        public final static int SECOND_BAND = 2;
        private static final int[] VALUES = {FIRST_BAND, SECOND_BAND};

        public static int[] values() {
            // Returns a copy so callers cannot modify the shared table.
            return VALUES.clone();
        }

        protected ChannelBand() {
        }
    }

    @Override
    public byte[] toBytes() {
        byte config = 0;
        //Mode = bits[0..3]
        config |= mode.getCode();
        //channel = bits[4] 0 = FirstBand, 1 = SecondBand
        config |= (channel == ChannelBand.FIRST_BAND ? 0 : 1) << 4;
        //Enabled -> bit[7]
        config |= (!enabled ? 1 : 0) << 7;

        // Example: WMBUS_S1 (4) on the second band gives 4 | 0x10 = 0x14 when enabled, or 0x94
        // when disabled.
        return new byte[]{config};
    }
}
