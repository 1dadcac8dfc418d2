package com.bridetra.metering.izar.module.internal.readout.address;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.internal.readout.bean.DeviceIdentifiable;

/**
 * Defines a unique identification address assigned to a device. The address type make this address specific, e.g. a
 * secondary address for wired M-Bus. The identifier is prefixed when the address value is not self explanatory
 * enough as typically the case when only a part of the payload is taken as identifier and not a dedicated and
 * globally unique address value.
 * 
 */
public abstract class IdentificationAddress extends DeviceIdentifiable {

    /**
     * The address type.
     */
    private final EnumDmIdentificationAddressType addressType;

    /**
     * Default constructor.
     * 
     * @param anAddressType
     *            the corresponding address type identifier.
     */
    public IdentificationAddress(EnumDmIdentificationAddressType anAddressType) {
        // Identification addresses default to the SENSOR group.
        this(EnumIdentifiableGroup.SENSOR, anAddressType);
    }

    /**
     * Default constructor.
     * 
     * @param aAddressType
     *            the corresponding address type identifier.
     */
    public IdentificationAddress(EnumIdentifiableGroup anIdentifiableGroup, EnumDmIdentificationAddressType aAddressType) {
        super(anIdentifiableGroup);
        addressType = aAddressType;
    }

    /**
     * Returns the address which is valid only addressed amongst devices within the scope of the same address prefix.
     * 
     * @return the address string value.
     */
    public abstract String getAddress();

    /**
     * Returns the address type which determines the concrete address type.
     * 
     * @return the address type identifier.
     */
    public final EnumDmIdentificationAddressType getAddressType() {
        return addressType;
    }

    /**
     * As long as an address type does not provide a self explanatory identifier, e.g. globally unique, the identifier
     * is prefixed to effectively avoid overlapping with other address types.
     * 
     * @return {@code true} in case the address identified uses a unique self explanatory value.
     */
    public boolean isPrefixFree() {
        // Subclasses override this. The base value true means setUid never adds the "Z".
        return true;
    }

    @Override
    public final void setUid(String aUid) {
        // The UID is stored as given and then replaced if a prefix is needed, so a non prefix free
        // UID ends with exactly one leading "Z". For example "I123" becomes "ZI123", while "ZI123"
        // stays unchanged. isPrefixFree() is called here, so subclasses must assign every field it
        // reads before calling setUid. A null UID fails only when the address is not prefix free.
        super.setUid(aUid);
        // if UID is not prefix free, then standardize this to be alongside with all other non prefix free UIDs
        if (!isPrefixFree() && !aUid.startsWith("Z")) {
            super.setUid("Z" + aUid);
        }
    }

}
