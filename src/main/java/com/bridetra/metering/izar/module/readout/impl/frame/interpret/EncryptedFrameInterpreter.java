package com.bridetra.metering.izar.module.readout.impl.frame.interpret;

import com.bridetra.metering.izar.module.readout.api.v1r0.iface.marker.ReadoutMarker;

/**
 * The readout service's SPDE address manager: the marker the interpret service hands out from
 * {@code getSpdeAddrManager()}, one instance shared by every service object.
 */
public final class EncryptedFrameInterpreter implements ReadoutMarker {

	/** The single instance. */
	public static final EncryptedFrameInterpreter INSTANCE = new EncryptedFrameInterpreter();

	private EncryptedFrameInterpreter() {
	}
}
