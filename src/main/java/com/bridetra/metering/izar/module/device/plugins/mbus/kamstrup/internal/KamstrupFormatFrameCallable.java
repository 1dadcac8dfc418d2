/*
 * Supplies a fixed format frame and a fixed set of DIB-VIB combinations to the default interpreter
 * through the IFormatFrameCallable contract. Both are set once in the constructor and returned for
 * any frame description, since the argument is ignored.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexStringException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IDibVib;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.callable.IFormatFrameCallable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Provides the M-Bus Format Frame and additional DIB-VIB combinations of a Kamstrup device.
 */
final class KamstrupFormatFrameCallable implements IFormatFrameCallable {

    private byte[] frameBytes;
    /**
     * Stays null when no combinations were resolved, and getDibVib then returns null rather than
     * an empty list.
     */
    private List<IDibVib> dibVibs;

    public KamstrupFormatFrameCallable(final String frameHexString,
                                       final List<KamstrupDibVibCombination> resolvedCombinations) {
        try {
            frameBytes = HexString.getByteArray(frameHexString);
        } catch (HexStringException e) {
            // A hex string that cannot be converted gives an empty frame instead of failing
            // construction, so the combinations can still be used.
            frameBytes = new byte[0];
        }

        if ((resolvedCombinations != null) && !resolvedCombinations.isEmpty()) {
            dibVibs = new ArrayList<>();
            // Copied so that later changes to the caller's list do not reach this callable.
            dibVibs.addAll(resolvedCombinations);
        }
    }

    @Override
    public final <T extends AbstractFrameDescMBus> List<IDibVib> getDibVib(final T ignored) {
        // A read-only view over the internal copy.
        return dibVibs == null ? null : Collections.unmodifiableList(dibVibs);
    }

    @Override
    public final <T extends AbstractFrameDescMBus> RawMessage getFormatFrame(final T ignored) {
        // Builds a new RawMessage on each call, stamped with the current time in milliseconds.
        return new RawMessage(frameBytes, System.currentTimeMillis());
    }
}
