/*
 * Builds, once at class load, an array indexed by WirelessReaderStatus ordinal that holds 1 for
 * Connecting, 2 for Disconnecting and 0 for every other status.
 */
package app.reader;

import com.norvezo.common.reading.core.WirelessReaderStatus;

/* Maps WirelessReaderStatus ordinals to when-branch indices. */
public abstract class WirelessReaderStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WirelessReaderStatus.values().length];
        // Catching NoSuchFieldError lets class setup finish when a constant is absent at run time;
        // its slot then keeps 0.
        try {
            mapping[WirelessReaderStatus.Connecting.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WirelessReaderStatus.Disconnecting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
