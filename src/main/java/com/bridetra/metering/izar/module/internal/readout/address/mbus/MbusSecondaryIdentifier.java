/*
 * Turns an M-Bus secondary address into a DIN-type identification address. The constructor maps
 * the address's type byte to a one-character type letter. It then reads the manufacturer id,
 * version and MSB-first serial number to build two strings: an mbusKey of letter, manufacturer,
 * version and serial, and a uid that wraps the same text in a leading "I" and a trailing "000".
 * The uid goes through DmIdentificationAddress.setUid, which calls hasValidFormat and prefixes "Z"
 * when the address is not valid. duplicate deep-copies the secondary address and reruns the
 * constructor, so every derived field is recomputed rather than shared.
 */
package com.bridetra.metering.izar.module.internal.readout.address.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.DmIdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.EnumDmIdentificationAddressType;

import java.util.Objects;
import java.util.regex.Pattern;

public final class MbusSecondaryIdentifier extends DmIdentificationAddress
{

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ATTRIBUTES
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private static Pattern identifierPattern =
        Pattern.compile("^Z?I([0-9A-Fa-f-]{1})([a-zA-Z]{3})([0-9A-Fa-f]{2})([0-9A-Fa-f]{8})([0-9]{3})$");

    /**
     * No constructor here takes an address type, so every instance is DIN.
     */
    private static final EnumDmIdentificationAddressType defaultType =
        EnumDmIdentificationAddressType.DIN;

    private final Manufacturer manufacturer;

    /**
     * Hex text of the MSB-first serial bytes; it is also returned as the address string.
     */
    private final String serialNumber;

    /**
     * The version masked down to one byte; it is compared against 0xFF in hasValidFormat.
     */
    private final byte version;

    /**
     * The code chosen from the type byte by the constructor's switch; it is the first character of
     * mbusKey and the second character of the uid.
     */
    private final String typeLetter;

    /** Format: {@link #typeLetter}{@link #manufacturer}{@link #version}{@link #serialNumber} */
    private final String mbusKey;

    /**
     * Non-null after the public constructor, which rejects null; it is read by hasValidFormat and
     * by the copy constructor.
     */
    private MbusSecondaryAddress secondaryAddress;

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Instantiates a new M-Bus secondary identifier from the given M-Bus address.
     *
     * @param address - the M-Bus address
     */
    public MbusSecondaryIdentifier(MbusSecondaryAddress address)
    {
        super(defaultType);

        // The check runs before any field is read from the address, so a null argument fails here
        // with a NullPointerException.
        Objects.requireNonNull(address);

        this.secondaryAddress = address;

        // Several type values share one letter. For example, 0x04, 0x0C and 0x0D all give "6", and
        // 0x30 through 0x3F all give "E". Values without a case, such as 0x10 to 0x13, fall to
        // "-".
        switch (address.getType())
        {
            case 0x00:
            case 0x01:
            case 0x05:
            case 0x09:
            case 0x0F:
                typeLetter = "F";
                break;
            case 0x02:
                typeLetter = "1";
                break;
            case 0x03:
                typeLetter = "7";
                break;
            case 0x04:
            case 0x0C:
            case 0x0D:
                typeLetter = "6";
                break;
            case 0x06:
                typeLetter = "9";
                break;
            case 0x07:
                typeLetter = "8";
                break;
            case 0x08:
                typeLetter = "4";
                break;
            case 0x0A:
            case 0x0B:
                typeLetter = "5";
                break;
            case 0x0E:
                typeLetter = "E";
                break;
            case 0x14:
            case 0x18:
            case 0x19:
            case 0x1A:
            case 0x1B:
            case 0x1C:
                typeLetter = "F";
                break;
            case 0x15:
            case 0x17:
                typeLetter = "9";
                break;
            case 0x16:
                typeLetter = "8";
                break;
            case 0x20:
            case 0x21:
            case 0x25:
                typeLetter = "F";
                break;
            case 0x28:
            case 0x29:
            case 0x2A:
                typeLetter = "F";
                break;
            case 0x30:
            case 0x31:
            case 0x32:
            case 0x33:
            case 0x34:
            case 0x35:
            case 0x36:
            case 0x37:
            case 0x38:
            case 0x39:
            case 0x3A:
            case 0x3B:
            case 0x3C:
            case 0x3D:
            case 0x3E:
            case 0x3F:
                typeLetter = "E";
                break;
            default:
                typeLetter = "-";
                break;

        }

        // The manufacturer is stored for hasValidFormat; only its id string goes into the key and
        // the uid.
        this.manufacturer = this.secondaryAddress.getManufacturer();
        String localManufacturer = this.manufacturer.getManufacturerId();
        this.version = (byte)(this.secondaryAddress.getVersion() & 0xFF);
        String localVersion = HexString.getHumanReadableString(this.version);
        this.serialNumber = HexString.getString(this.secondaryAddress.getSerialNumberMsbFirst());

        // It holds the same text as the uid but without the leading "I" and the trailing "000".
        this.mbusKey = this.typeLetter + localManufacturer + localVersion + this.serialNumber;

        // setUid must come last because it calls hasValidFormat, which reads secondaryAddress; for
        // an invalid address the stored uid becomes "ZI...".
        this.setUid(new StringBuilder()
            .append("I")
            .append(this.typeLetter)
            .append(localManufacturer)
            .append(localVersion)
            .append(this.serialNumber)
            .append("000")
            .toString());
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
        // Without a secondary address, validity comes from the stored fields. A
        // manufacturer-specific or wildcarded manufacturer counts as invalid, and so does a
        // version of 0xFF.
        if (this.secondaryAddress == null)
        {
            if (this.manufacturer != null)
            {
                if (this.manufacturer.isAddressFieldManufacturerSpecific())
                {
                    return false;
                }
                if (this.manufacturer.isWildcarded())
                {
                    return false;
                }
            }
            return this.version != (byte)0xFF;
        }
        else
        {
            // Otherwise the result of MbusSecondaryAddress.isValid decides whether setUid adds the
            // "Z" prefix.
            return this.secondaryAddress.isValid();
        }
    }

    /**
     * @return the mbusKey
     */
    public final String getMbusKey()
    {
        return this.mbusKey;
    }

    /**
     * Instantiates a new M-Bus device address. Copy constructor.
     *
     * @param toCopy - the address to copy
     */
    private MbusSecondaryIdentifier(MbusSecondaryIdentifier toCopy)
    {
        // It copies the secondary address and goes through the public constructor, so the type
        // letter, key and uid are all rebuilt from the copy.
        this(new MbusSecondaryAddress(toCopy.secondaryAddress));
    }

    /**
     * @return the duplicated existing object
     */
    @Override
    public final Identifiable duplicate()

    {
        // The returned object shares no MbusSecondaryAddress instance with this one.
        return new MbusSecondaryIdentifier(this);
    }
}
