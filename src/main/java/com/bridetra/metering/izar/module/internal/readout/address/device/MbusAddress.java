package com.bridetra.metering.izar.module.internal.readout.address.device;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.EnumDmIdentificationAddressType;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.SubUnitAddress;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Defines a 16 digits {@code <MANUFACTURER><VERSION><TYPE><SERIALNUMBER>} secondary address with preceding
 * {@literal U}.
 * 
 */
public class MbusAddress extends IdentificationAddress {

    /**
     * Pattern of the uid: an optional {@code Z}, a {@code U}, the manufacturer id, the version, the type, the serial
     * number and a 3 digit suffix.
     */
    @SuppressWarnings("unused")
    private static final Pattern MBUS_PATTERN = Pattern
            .compile("^Z?U(.{3})([0-9A-Fa-f]{2})([0-9A-Fa-f]{2})([0-9A-Fa-f]{8})([0-9]{3})$");

    /**
     * The secondary address this address is built from.
     */
    private MbusSecondaryAddress secondaryAddress;

    /**
     * The 8 charatcer serial number string.
     */
    private String serialNumber;
    
    /**
     * The representation of the same secondary address as DIN address.
     */
    private final DinMbusAddress dinAddress;

    /**
     * The device address group given at construction.
     */
    private final EnumIdentifiableGroup identifiableGroup;

    /**
     * Default constructor.
     * 
     * @param aSecondaryAddress
     *            the mbus secondary data.
     */
    public MbusAddress(final MbusSecondaryAddress aSecondaryAddress) {
        this(EnumIdentifiableGroup.SENSOR, aSecondaryAddress);
    }
    
    /**
     * Default constructor.
     * 
     * @param aSecondaryAddress
     *            the mbus secondary data.
     * @param anGroup
     *            the device address group to attach specific identifiable.
     */
    public MbusAddress(final EnumIdentifiableGroup anGroup, final MbusSecondaryAddress aSecondaryAddress) {
        super(anGroup, EnumDmIdentificationAddressType.MBUS);
        identifiableGroup = anGroup;
        // Assigned before setUid, because isPrefixFree reads it.
        secondaryAddress = Objects.requireNonNull(aSecondaryAddress, "The M-Bus secondary address must not be null.");
        serialNumber = HexString.getString(aSecondaryAddress.getSerialNumberMsbFirst());
        final String manufacturerId = aSecondaryAddress.getManufacturer().getManufacturerId();
        final String humanReadableVersion = HexString.getHumanReadableString((byte) (aSecondaryAddress.getVersion() & 0xFF));
        final String humanReadableType = HexString.getHumanReadableString((byte) (aSecondaryAddress.getType() & 0xFF));
        // For example "U" + manufacturer id + version + type + serial number + "000". A "Z" is
        // prepended when the secondary address is not valid.
        setUid("U" + manufacturerId + humanReadableVersion + humanReadableType + serialNumber + "000");

        // The DIN form holds the same secondary address instance as this address.
        dinAddress = new DinMbusAddress(aSecondaryAddress);
    }

    /**
     * Private copy constructor.
     * 
     * @param aOther
     *            the identifiable to copy.
     */
    private MbusAddress(MbusAddress aOther) {
        // The duplicate keeps the group given at construction. Subclasses override duplicate to keep
        // their own type.
        this(aOther.identifiableGroup, new MbusSecondaryAddress(aOther.secondaryAddress));
    }

    @Override
    public final String getAddress() {
        // Only the 8 character serial number, without manufacturer, version or type.
        return serialNumber;
    }

    @Override
    public final boolean isPrefixFree() {
        return secondaryAddress.isValid();
    }

    /**
     * Creates a sub unit address below this address.
     */
    @Override
    public Identifiable createSubDeviceIdentifiable(final int anIndex) {
        // The sub unit's address becomes this serial number + "_" + the index.
        return new SubUnitAddress(this, anIndex);
    }

    /**
     * Returns the DIN representation of this address.
     * 
     * @return the DIN representation of the same address.
     */
    public final DinMbusAddress getDinAddress() {
        return dinAddress;
    }

    @Override
    public Identifiable duplicate() {
        return new MbusAddress(this);
    }
    
    /**
     * Retrieves the secondary address this M-Bus address is derived from.
     * 
     * @return the secondary address.
     */
    public final MbusSecondaryAddress getSecondaryAddress() {
        // Returns the held instance itself, which is also the one used by the DIN address.
        return secondaryAddress;
    }

}
