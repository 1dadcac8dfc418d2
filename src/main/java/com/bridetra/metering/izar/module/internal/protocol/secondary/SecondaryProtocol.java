package com.bridetra.metering.izar.module.internal.protocol.secondary;

import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.TransactionCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.ExceptionCallback;
import com.bridetra.metering.izar.module.internal.readout.mbus.ExitPointUpdate;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks.CreateRegionCallback;
import com.bridetra.metering.izar.module.internal.readout.bean.CompleteAction;

/**
 * Encapsulates all callbacks for callers from a secondary module.
 */
public interface SecondaryProtocol extends TransactionCallback, ExceptionCallback, ExitPointUpdate, CreateRegionCallback, CompleteAction {

}
