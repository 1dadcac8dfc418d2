package com.bridetra.metering.izar.module.internal.readout.address.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.DmIdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.EnumDmIdentificationAddressType;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * M-Bus identification address built from a secondary address. Its serial number is the address
 * string, and it also carries an MbusSecondaryIdentifier for the same address.
 */
public class MbusDeviceAddress extends DmIdentificationAddress
{

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ATTRIBUTES
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private static Pattern identifierPattern =
        Pattern.compile("^Z?U(.{3})([0-9A-Fa-f]{2})([0-9A-Fa-f]{2})([0-9A-Fa-f]{8})([0-9]{3})$");

    private String serialNumber;
    private MbusSecondaryAddress secondaryAddress;
    
    private final MbusSecondaryIdentifier identity;

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Instantiates a new M-Bus device address. Copy constructor.
     *
     * @param toCopy - the address to copy
     */
    private MbusDeviceAddress(MbusDeviceAddress toCopy)
    {
        // Copies deep-copy the secondary address and go through the public constructor, so the uid
        // and identity are re-derived. The group is kept.
        this(toCopy.getIdentifiableGroup(), new MbusSecondaryAddress(toCopy.secondaryAddress));
    }

    public MbusDeviceAddress(MbusSecondaryAddress address)
    {
        this(EnumIdentifiableGroup.SENSOR, address);
    }

    public MbusDeviceAddress(EnumIdentifiableGroup identifiableType,
                                     MbusSecondaryAddress address)
    {
        super(identifiableType, EnumDmIdentificationAddressType.MBUS);

        // A null address is rejected before any field is derived from it.
        Objects.requireNonNull(address, "The M-Bus secondary address must not be null.");

        this.secondaryAddress = address;

        // Serial number bytes are rendered most significant first. This string is the address
        // string and also part of the uid.
        this.serialNumber = HexString.getString(address.getSerialNumberMsbFirst());

        // The uid follows the identifierPattern layout: "U", three manufacturer characters, two
        // hex digits each for version and type, eight for the serial, then "000".
        String stringValue =
            "U"
                + address.getManufacturer().getManufacturerId()
                + HexString.getHumanReadableString((byte)(address.getVersion() & 0xFF))
                + HexString.getHumanReadableString((byte)(address.getType() & 0xFF))
                + this.serialNumber + "000";

        // The secondary address is assigned above, so hasValidFormat can check it. An invalid
        // address makes the stored uid start with "ZU".
        this.setUid(stringValue);
        
        // The identity has its own uid starting with "I", separate from this object's "U" uid.
        this.identity = new MbusSecondaryIdentifier(address);
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // OVERRIDDEN METHODS FROM DmIdentificationAddress
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public final String getAddressString()
    {
        return serialNumber;
    }

    @Override
    public final boolean hasValidFormat()
    {
        return this.secondaryAddress.isValid();
    }

    /**
     * Used generator method for sub units.
     */
    @Override
    public Identifiable createSubDeviceIdentifiable(int unitIndex)
    {
        // A copy of this address whose uid ends in the sub unit's index (in place of the last three
        // digits), in the SUB_DEVICE group, with this address as its parent.
        return super.createSubDeviceIdentifiable(unitIndex);
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // PROPERTY ACCESS METHODS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * @return the duplicated existing object
     */
    @Override
    public Identifiable duplicate()
    {
        return new MbusDeviceAddress(this);
    }

    /**
     * @return the secondaryAddress
     */
    public final MbusSecondaryAddress getSecondaryAddress()
    {
        return this.secondaryAddress;
    }

    /**
     * @return the identity
     */
    public final MbusSecondaryIdentifier getIdentity()
    {
        return this.identity;
    }
}
