/*
 * Builds a RAW_SAPPEL identification address from a SappelPriosAddress by wrapping it in an
 * SpdeAddress. The address string, the prefix-free check and the PRIOS getters all delegate to
 * that wrapped SpdeAddress. This class derives its own uid separately from the raw address bytes,
 * so the wrapper and the wrapped SpdeAddress carry different uids.
 */
package com.bridetra.metering.izar.module.internal.readout.address.impl;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.internal.readout.address.EnumDmIdentificationAddressType;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;

import java.util.regex.Pattern;

/**
 * This class holds information about the address of a SAPPEL device.
 * 
 */
public final class SappelAddress extends IdentificationAddress
{
	static private EnumDmIdentificationAddressType addressType = EnumDmIdentificationAddressType.RAW_SAPPEL;

	public SappelAddress(SappelPriosAddress sappelPriosAddress)
	{
		super(addressType);
		spdeAddress = new SpdeAddress(sappelPriosAddress);
		byte[] addressBytes = sappelPriosAddress.getAddressBytes();
		Manufacturer manufacturer = sappelPriosAddress.getManufacturer();
		// The address bytes must hold at least six entries. The uid is "R", then the manufacturer
		// id (or "SAP" when none is set), then the bytes at indices 5 down to 0 as hex, then
		// "000". For bytes b0..b5 the middle part reads b5 b4 b3 b2 b1 b0.
		String sappelUid = "R"
				+ (manufacturer == null ? "SAP" : manufacturer.getManufacturerId())
				+ HexString.getString(new byte[] { addressBytes[5], addressBytes[4], addressBytes[3], addressBytes[2],
						addressBytes[1], addressBytes[0] }) + "000";
		setUid(sappelUid);

	}

	/**
	 * @return the address
	 */
	@Override
	public String getAddress()
	{
		return spdeAddress.getAddress();
	}

	@Override
	public boolean isPrefixFree()
	{
		return spdeAddress.isPrefixFree();
	}

	/**
	 * @return the spdeAddress
	 */
	public SpdeAddress getSpdeAddress()
	{
		return spdeAddress;
	}

	private SpdeAddress spdeAddress;

	private static final Pattern ADDRESS_PATTERN = Pattern.compile("^Z?R([a-zA-Z]{3})([0-9a-zA-Z]{12})([0-9]{3})$");

	private SappelAddress(SappelAddress source)
	{
		// The copy rebuilds spdeAddress and the uid from the same SappelPriosAddress object, so
		// source and copy share it. A uid set later on the source is not carried over.
		this(source.spdeAddress.getPriosAddress());
	}

	@Override
	public Identifiable duplicate()
	{
		return new SappelAddress(this);
	}

	public SappelPriosAddress getPriosAddress()
	{
		return spdeAddress == null ? null : spdeAddress.getPriosAddress();
	}

	public byte getFlagByte()
	{
		// The flag byte is the type value of the wrapped PRIOS address.
		return spdeAddress.getPriosAddress().getType();
	}

}
