/*
 * Holds the request byte sequences sent to a device as shared HexString constants, and
 * DeviceQueryUtil writes identityRequest and versionRequest to the link. Each constant is one
 * instance shared by every caller, so it must not be appended to or otherwise changed.
 */
package com.bridetra.metering.izar.module.internal.protocol.utils;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

public final class CommandConstants {

	/**
	 * Request for the device identity
	 */
	public static final HexString identityRequest = new HexString(new byte[] {});

	public static final HexString resetCommand = new HexString(new byte[] {});

	public static final HexString emptyHex = new HexString(new byte[] {});

	public static final HexString pingCommand = new HexString(new byte[] {});

	public static final HexString statusCommand = new HexString(new byte[] {});

	/**
	 * Request for the firmware version
	 */
	public static final HexString versionRequest = new HexString(new byte[] {});

	static {
		// Constructed without being kept
		new HexString(new byte[] {});
		new HexString(new byte[] {});
		new HexString(new byte[] {});
	}

}
