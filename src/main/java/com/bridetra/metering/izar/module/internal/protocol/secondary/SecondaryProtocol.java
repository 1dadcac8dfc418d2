package com.bridetra.metering.izar.module.internal.protocol.secondary;

import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.TransactionCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.ExceptionCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.FrameCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.StatusCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.FirmwareUpdateCallback;

/**
 * Encapsulates all callbacks for callers from a secondary module.
 */
public interface SecondaryProtocol extends TransactionCallback, ExceptionCallback, FrameCallback, StatusCallback, FirmwareUpdateCallback {

}
