package com.bridetra.metering.izar.module.internal.protocol.secondary;

import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.TelegramCallback;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.ExceptionListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.FirmwareListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.KeepAliveListener;
import com.bridetra.metering.izar.module.internal.protocol.secondary.iface.listeners.DataListener;

/**
 * Encapsulates all callbacks for callers from a secondary module.
 */
public interface SecondaryProtocol extends TelegramCallback, ExceptionListener, FirmwareListener, KeepAliveListener, DataListener {

}
