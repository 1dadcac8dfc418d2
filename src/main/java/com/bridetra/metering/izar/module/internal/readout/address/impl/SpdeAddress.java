/*
 * Represents an SPDE address backed by a required SappelPriosAddress, whose serial number is the
 * address and whose manufacturer registration decides whether it is prefix free. The uid is built
 * from the manufacturer id, table index and SPDE text with a "000" suffix. parse goes the other
 * way: it splits a uid-like string into the fields that construct a SappelPriosAddress. It wraps
 * the result in a SubUnitAddress when the last three digits are not zero.
 */
package com.bridetra.metering.izar.module.internal.readout.address.impl;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.SappelPriosAddress;
import com.bridetra.metering.izar.module.internal.readout.address.EnumDmIdentificationAddressType;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.SubUnitAddress;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class holds information about the address of a SPDE device.
 * 
 */
public final class SpdeAddress extends IdentificationAddress
{
	public SpdeAddress(SappelPriosAddress priosAddress)
	{
		super(addressType);
		this.priosAddress = Objects.requireNonNull(priosAddress, "The Sappel PRIOS address must not be null.");
		// A null manufacturer on the PRIOS address ends in a NullPointerException here.
		String spdeUid = "P" + priosAddress.getManufacturer().getManufacturerId() + priosAddress.getTableIndex()
				+ priosAddress.getSpdeText() + "000";
		setUid(spdeUid);
	}

	/**
	 * @return the address
	 */
	@Override
	public String getAddress()
	{
		return priosAddress.getSerialNumber();
	}

	/**
	 * @see com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress#isPrefixFree()
	 */
	@Override
	public boolean isPrefixFree()
	{
		return priosAddress != null && priosAddress.isManufacturerRegistered();
	}

	static private EnumDmIdentificationAddressType addressType = EnumDmIdentificationAddressType.SPDE;

	public static IdentificationAddress parse(String idStrOrUid)
	{
		Objects.requireNonNull(idStrOrUid);
		Matcher matcher = ADDRESS_PATTERN.matcher(idStrOrUid);
		if (!matcher.matches())
		{
			throw new IllegalArgumentException("Invalid SPDE address identifier " + idStrOrUid);
		}
		// Groups are: 1 the manufacturer letters, 2 a one-digit meter type, 3 to 6 optional
		// letters around two digits, 7 six or seven hex digits, 8 a three-digit sub unit index.
		// For example, "PABC4K120A1B2C3002" gives ABC, meter type 4, and "K12" at the start of
		// addr2.
		String addr1 = matcher.group(1);
		StringBuilder addr2 = new StringBuilder();
		int meterType = Integer.parseInt(matcher.group(2));
		if (matcher.group(3) != null)
		{
			addr2.append(matcher.group(3));
		}
		addr2.append(matcher.group(4));
		if (matcher.group(5) != null)
		{
			addr2.append(matcher.group(5));
		}
		if (matcher.group(6) != null)
		{
			addr2.append(matcher.group(6));
		}
		// In the example the serial 0A1B2C3 has seven digits and becomes A1B2C3, so addr2 is
		// K12A1B2C3.
		String addr3 = matcher.group(7);
		if (addr3.length() == 7)
		{
			// Drop the leading digit of a 7-digit serial number.
			addr3 = addr3.substring(1);
		}
		addr2.append(addr3);
		SappelPriosAddress priosAddress = new SappelPriosAddress(addr1, meterType, addr2.toString());
		IdentificationAddress ret = new SpdeAddress(priosAddress);
		int subIdcs = Integer.parseInt(matcher.group(8));
		// For the example index 2, the base address gets uid PABC4K120A1B2C3000, taken from the
		// input rather than rebuilt, so an optional leading Z and a dropped serial digit stay in
		// it. The SubUnitAddress keeps the original string and the index. Index 000 returns the
		// plain SpdeAddress with its constructed uid.
		if (subIdcs != 0)
		{
			String origUid = idStrOrUid;
			ret.setUid(origUid.substring(0, origUid.length() - 3) + "000");
			ret = new SubUnitAddress(ret, origUid, subIdcs);
		}
		return ret;
	}

	private static final Pattern ADDRESS_PATTERN =
		Pattern.compile("^Z?P([a-zA-Z]{3})([0-9])([a-zA-Z]?)([0-9]{2})([a-zA-Z]?)([a-zA-Z]?)([0-9A-Fa-f]{6,7})([0-9]{3})$");

	private SpdeAddress(SpdeAddress source)
	{
		// Unlike SappelAddress, this copy gets a new SappelPriosAddress built from the source's
		// one.
		this(new SappelPriosAddress(source.priosAddress));
	}

	private SappelPriosAddress priosAddress;

	@Override
	public Identifiable duplicate()
	{
		return new SpdeAddress(this);
	}

	public SappelPriosAddress getPriosAddress()
	{
		return priosAddress;
	}

}
