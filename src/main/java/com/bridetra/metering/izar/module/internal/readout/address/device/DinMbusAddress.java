package com.bridetra.metering.izar.module.internal.readout.address.device;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.EnumDmIdentificationAddressType;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * This address is reflecting the short form representation of the M-Bus identification address. It is built from a
 * type code derived from the device type, the manufacturer id, the version and the serial number of a secondary
 * address.
 * 
 */
public final class DinMbusAddress extends IdentificationAddress {
    
    /**
     * Pattern of the uid: an optional {@code Z}, an {@code I}, the type code, the manufacturer id, the version, the
     * serial number and a 3 digit suffix.
     */
    @SuppressWarnings("unused")
    private static final Pattern MBUS_DIN_PATTERN = Pattern.compile("^Z?I([0-9A-Fa-f-]{1})([a-zA-Z]{3})([0-9A-Fa-f]{2})([0-9A-Fa-f]{8})([0-9]{3})$");

    /**
     * The type prefix character.
     */
    private final String typeCode;
    
    /**
     * The manufacturer of the secondary address.
     */
    private final Manufacturer manufacturer;

    /**
     * The secondary address this address is built from.
     */
    private MbusSecondaryAddress secondaryAddress;
    
    /**
     * The version byte.
     */
    private final byte version;
    
    /**
     * The serial code as hex string.
     */
    private final String serialNumber;
    
    /**
     * The full address.
     */
    private final String fullAddress;

    /**
     * The address type used for this address.
     */
    private static EnumDmIdentificationAddressType DEFAULT_ADDRESS_TYPE = EnumDmIdentificationAddressType.DIN;

    /**
     * Default constructor.
     * @param aMbusSecondaryAddress
     *            the identification address to create a short form from.
     */
    public DinMbusAddress(MbusSecondaryAddress aMbusSecondaryAddress) {
        super(DEFAULT_ADDRESS_TYPE);
        // A null secondary address fails here, before any field is derived. It must be assigned
        // before setUid, because isPrefixFree reads it.
        secondaryAddress = Objects.requireNonNull(aMbusSecondaryAddress);

        // type code derived from the device type of the secondary address
        String lTypeCode;
        // Maps the M-Bus device type byte to a single character code. Several types share one
        // code, so the type cannot be recovered from the UID. Any type not listed gives "-".
        switch (aMbusSecondaryAddress.getType()) {
            case (byte) 0x00:
            case (byte) 0x01:
            case (byte) 0x05:
            case (byte) 0x09:
            case (byte) 0x0F:
            case (byte) 0x14:
            case (byte) 0x18:
            case (byte) 0x19:
            case (byte) 0x1A:
            case (byte) 0x1B:
            case (byte) 0x1C:
            case (byte) 0x20:
            case (byte) 0x21:
            case (byte) 0x25:
            case (byte) 0x28:
            case (byte) 0x29:
            case (byte) 0x2A:
                lTypeCode = "F";
                break;
            case (byte) 0x02:
                lTypeCode = "1";
                break;
            case (byte) 0x03:
                lTypeCode = "7";
                break;
            case (byte) 0x04:
            case (byte) 0x0C:
            case (byte) 0x0D:
                lTypeCode = "6";
                break;
            case (byte) 0x06:
            case (byte) 0x15:
            case (byte) 0x17:
                lTypeCode = "9";
                break;
            case (byte) 0x07:
            case (byte) 0x16:
                lTypeCode = "8";
                break;
            case (byte) 0x08:
                lTypeCode = "4";
                break;
            case (byte) 0x0A:
            case (byte) 0x0B:
                lTypeCode = "5";
                break;
            case (byte) 0x0E:
            case (byte) 0x30:
            case (byte) 0x31:
            case (byte) 0x32:
            case (byte) 0x33:
            case (byte) 0x34:
            case (byte) 0x35:
            case (byte) 0x36:
            case (byte) 0x37:
            case (byte) 0x38:
            case (byte) 0x39:
            case (byte) 0x3A:
            case (byte) 0x3B:
            case (byte) 0x3C:
            case (byte) 0x3D:
            case (byte) 0x3E:
            case (byte) 0x3F:
                lTypeCode = "E";
                break;
            default: // unknown
                lTypeCode = "-";
        }
        typeCode = lTypeCode;
        manufacturer = aMbusSecondaryAddress.getManufacturer();
        String manufacturerId = manufacturer.getManufacturerId();
        version = (byte) (aMbusSecondaryAddress.getVersion() & 0xFF);
        String humanReadableVersion = HexString.getHumanReadableString(version);
        serialNumber = HexString.getString(aMbusSecondaryAddress.getSerialNumberMsbFirst());
        // The full address is the type code, the manufacturer id, the version and the serial
        // number. The UID below is "I" + the same parts + "000".
        fullAddress = typeCode + manufacturerId + humanReadableVersion + serialNumber;
        // Called last, because isPrefixFree reads the secondary address, the manufacturer and the
        // version. An invalid secondary address gives a "Z" prefix.
        setUid(new StringBuilder("I")
                .append(typeCode).append(manufacturerId).append(humanReadableVersion)
                .append(serialNumber).append("000").toString());
    }
    
    /**
     * Private copy constructor.
     * 
     * @param aOther
     *            the identifiable to copy.
     */
    private DinMbusAddress(DinMbusAddress aOther) {
        // The copy gets its own copy of the secondary address, and every derived field is
        // recomputed from it.
        this(new MbusSecondaryAddress(aOther.secondaryAddress));
    }

    /**
     * The identifying address is the serial number of the secondary address.
     * 
     * @return the address string value.
     */
    @Override
    public final String getAddress() {
        // Only the serial number, so addresses that differ in manufacturer or type return the same
        // value here. Only the UID tells them apart.
        return serialNumber;
    }
    
    /**
     * With a secondary address the identifier is prefix free when that address is valid. Otherwise it is only prefix
     * free in case the manufacturer is neither manufacturer specific nor wildcarded and the version is not 0xFF.
     * 
     * @return {@code true} in case the address is prefix free.
     */
    @Override
    public final boolean isPrefixFree() {
        if (secondaryAddress == null) {
            if (manufacturer != null) {
                if (manufacturer.isAddressFieldManufacturerSpecific()) {
                    return false;
                }
                if (manufacturer.isWildcarded()) {
                    return false;
                }
            }
            return version != (byte) 0xFF;
        }
        // With a secondary address present, only its validity decides whether the "Z" prefix is
        // added.
        return secondaryAddress.isValid();
    }

    /**
     * Provides the full address made of the type code, manufacturer, version and serial number.
     * @return the full address.
     */
    public final String getFullAddress() {
        return fullAddress;
    }

    @Override
    public final Identifiable duplicate() {
        // Goes through the copy constructor, so the duplicate does not share the secondary
        // address.
        return new DinMbusAddress(this);
    }
    
}
