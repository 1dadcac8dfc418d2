package com.bridetra.metering.izar.module.internal.readout.address.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.DataConcentratorAddress;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationInitLetter;

/**
 * An <code>MbusIdentifiable</code> is a data concentrator identifiable built from an M-Bus secondary address. The
 * M-Bus secondary address consists of the following fields:
 * <ul>
 * <li>Serial number: Four bytes hexadecimal coded</li>
 * <li>Manufacturer: Three characters</li>
 * <li>Version: One byte hexadecimal coded</li>
 * <li>Medium: One byte hexadecimal coded</li>
 * </ul>
 */
public final class MbusIdentifiable extends DataConcentratorAddress
{

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ATTRIBUTES
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private MbusSecondaryAddress secondaryAddress;

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Instantiates a new M-Bus identifiable. Copy constructor.
     *
     * @param toCopy - the address to copy
     */
    private MbusIdentifiable(MbusIdentifiable toCopy)
    {
        // The superclass copy constructor carries over the uid and the initial letter "U".
        super(toCopy);

        // The secondary address is deep-copied so that duplicates do not share it.
        if (toCopy.secondaryAddress != null)
        {
            this.secondaryAddress = new MbusSecondaryAddress(toCopy.secondaryAddress);
        }
    }

    /**
     * @return the duplicated existing object
     */
    @Override
    public final Identifiable duplicate()
    {
        return new MbusIdentifiable(this);
    }

    /**
     * Constructs an M-Bus hierarchical ID starting from a given M-Bus secondary address.
     * 
     * @param address - the M-Bus secondary address
     */
    public MbusIdentifiable(MbusSecondaryAddress address)
    {
        // The uid is "U", the manufacturer id, then version, type and MSB-first serial as hex,
        // then "000". The initial letter U matches the leading character.
        super("U"
                + address.getManufacturer().getManufacturerId()
                + HexString.getString(new byte[] { (byte)(address.getVersion() & 0xFF) })
                + HexString.getString(new byte[] { (byte)(address.getType() & 0xFF) })
                + HexString.getString(address.getSerialNumberMsbFirst()) + "000",
              IdentificationInitLetter.U);

        // The address is stored by reference, so later changes to it are visible through this
        // object.
        secondaryAddress = address;
    }

}
