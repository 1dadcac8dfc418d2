/*
 * Holds a single-byte primary address as a PRIMARY-type identification address. The address string
 * is built from that byte. hasValidFormat keeps the base result of true, so any uid passed to
 * setUid is stored without a "Z" prefix.
 */
package com.bridetra.metering.izar.module.internal.readout.address.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.address.DmIdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.EnumDmIdentificationAddressType;

/**
 * {@link #hasValidFormat()} is always valid.
 */
public final class PrimaryAddress extends DmIdentificationAddress
{

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ATTRIBUTES
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private final byte[] valueBytes = new byte[1];

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Constructor.
     * 
     * @param value - the primary address
     */
    public PrimaryAddress(byte value)
    {
        // The one-argument base constructor puts the address in the SENSOR group, and no uid is
        // set here.
        super(EnumDmIdentificationAddressType.PRIMARY);
        // The byte sits in a one-element final array; only its content is written.
        this.valueBytes[0] = value;
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // OVERRIDDEN METHODS FROM DmIdentificationAddress
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * @return the two digit string representation of the primary address
     */
    @Override
    public final String getAddressString()
    {
        // Each call wraps a new one-byte array, so the returned HexString does not share
        // valueBytes.
        return new HexString(new byte[] { valueBytes[0] }).toString();
    }

    /**
     * @return the primary address
     */
    public final byte getValue()
    {
        // The byte is signed in Java, so addresses above 0x7F come back negative; for example,
        // 0xFE reads as -2.
        return this.valueBytes[0];
    }
}
