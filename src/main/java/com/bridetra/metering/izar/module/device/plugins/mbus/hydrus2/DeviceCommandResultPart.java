package com.bridetra.metering.izar.module.device.plugins.mbus.hydrus2;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import lombok.Getter;

/**
 * One request of a device command and, once answered, its reply. Written from the part section of
 * FrameCodec (whose toString names this class), which is still out of the build with its other
 * helpers.
 */
@Getter
public class DeviceCommandResultPart {

	private final HexString rawRequest;
	private final HexString rawReply;
	private final boolean timeout;

	public DeviceCommandResultPart(HexString rawRequest, HexString rawReply) {
		this.rawRequest = rawRequest;
		this.rawReply = rawReply;
		this.timeout = false;
	}

	public DeviceCommandResultPart(HexString rawRequest, boolean timeout) {
		this.rawRequest = rawRequest;
		this.rawReply = null;
		this.timeout = timeout;
	}

	@Override
	public String toString() {
		return "DeviceCommandResultPart(rawRequest=" + getRawRequest() + ", rawReply=" + getRawReply() + ", timeout="
			+ isTimeout() + ")";
	}
}
