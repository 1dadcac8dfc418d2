/*
 * Reports firmware update progress as acknowledged chunk sequence numbers and status objects, and
 * is stored as the registry's firmware callback.
 */
package com.bridetra.metering.izar.module.internal.protocol.secondary.iface.callbacks;

import com.bridetra.metering.izar.module.tertiary.api.v1r0.bean.firmware.IzarFirmwareUpdateStatus;

public interface FirmwareUpdateCallback {
	void onChunkAck(int chunkSeqno);
	void onStatus(IzarFirmwareUpdateStatus status);
}
