/*
 * Holds two fixed, read-only lists of baud rates in ascending order, one for modem links and one
 * for serial links.
 */
package com.bridetra.metering.izar.module.internal.iface.device.mbus;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MBusBaudrate
{
    private MBusBaudrate()
    {
        // hide
    }
    
    /**
     * The modem list adds 110 and 115200 at the ends of the serial range.
     */
    public static final List<Integer> ALL_VALUES_MODEM = Collections.unmodifiableList(Arrays.asList(110, 300, 600, 1200, 2400, 4800, 9600, 19200, 38400, 57600, 115200));
    public static final List<Integer> ALL_VALUES_SERIAL = Collections.unmodifiableList(Arrays.asList(300, 600, 1200, 2400, 4800, 9600, 19200, 38400, 57600));
}
