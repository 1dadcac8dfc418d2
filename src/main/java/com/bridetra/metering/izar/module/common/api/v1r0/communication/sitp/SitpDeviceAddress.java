package com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;

/**
 * This holder is immutable once built. It does no null checks, and it does not override equals, so
 * instances compare by identity.
 */
public final class SitpDeviceAddress {
	private final MbusSecondaryAddress mbusSecondaryAddress;
	private final byte typeCode;
	private final HexString hexString;

	/**
	 * Initializes a device address container instance.
	 *
	 * @param mbusSecondaryAddress address used for meter identification
	 * @param hexString hex data belonging to the address
	 * @param typeCode type code used for meter identification
	 */
	public SitpDeviceAddress(final MbusSecondaryAddress mbusSecondaryAddress, final HexString hexString, final byte typeCode) {
		// All three values are kept exactly as passed, including null references.
		this.hexString = hexString;
		this.mbusSecondaryAddress = mbusSecondaryAddress;
		this.typeCode = typeCode;
	}

	public MbusSecondaryAddress getMbusSecondaryAddress() {
		return this.mbusSecondaryAddress;
	}

	public HexString getHexString() { return this.hexString;}

	public byte getTypeCode() {
		return this.typeCode;
	}

}
