package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;

/**
 * Callback interface with a single operation that is called on each received frame.
 */
public interface FrameCallback {
	/**
	 * Called once per received frame, with that frame as a RawMessage.
	 */
	void onFrameReception(RawMessage rawMessage);
}
