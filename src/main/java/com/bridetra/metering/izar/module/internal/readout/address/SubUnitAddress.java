package com.bridetra.metering.izar.module.internal.readout.address;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.internal.readout.bean.DeviceIdentifiable;

/**
 * This identification address stands as a sub unit address below another parent address, a device address like an M-Bus
 * device address.
 * 
 */
public final class SubUnitAddress extends IdentificationAddress {

    /**
     * The address which effectively represents the sub unit address.
     */
    private final String unitId;
    
    /**
     * The index of the sub unit.
     */
    private final int subUnitIndex;

    /**
     * Default constructor.
     * 
     * @param aDeviceAddress
     *            the parent device identification address.
     * @param aSubUnitIndex
     *            the absolute index of the sub device.
     */
    public SubUnitAddress(IdentificationAddress aDeviceAddress, int aSubUnitIndex) {
        // The UID is derived from the parent's UID. The unit id comes separately from the parent's
        // address.
        this(aDeviceAddress, DeviceIdentifiable.formatSubUid(aDeviceAddress.getUid(), aSubUnitIndex), aSubUnitIndex);
    }

    /**
     * Default constructor.
     * 
     * @param aDeviceAddress
     *            the parent device identification address.
     * @param aUid
     *            the explicitly given identifier value for this sub unit.
     * @param aSubUnitIndex
     *            the absolute index of the sub device.
     */
    public SubUnitAddress(IdentificationAddress aDeviceAddress, String aUid, int aSubUnitIndex) {
        super(aDeviceAddress.getAddressType());
        // For example parent address "12345678" and index 2 give "12345678_2". This must be
        // assigned before setUid, because isPrefixFree reads it.
        unitId = aDeviceAddress.getAddress() + "_" + aSubUnitIndex;
        subUnitIndex = aSubUnitIndex;
        setParent(aDeviceAddress);
        setUid(aUid);
    }

    /**
     * Copy constructor.
     * 
     * @param aCopy
     *            the copied sub unit address.
     */
    private SubUnitAddress(SubUnitAddress aCopy) {
        // Rebuilt from the parent and the index, so a UID passed explicitly to the three argument
        // constructor is not carried over. The parent itself is shared, not duplicated.
        this((IdentificationAddress) aCopy.getParent(), aCopy.subUnitIndex);
    }

    @Override
    public final String getAddress() {
        return unitId;
    }

    @Override
    public final boolean isPrefixFree() {
        // The "_" is always present. This is false only when the first "_" sits at index 0, for
        // example an empty parent address giving "_3", which makes the UID get the "Z" prefix.
        return unitId.indexOf('_') > 0;
    }

    @Override
    public final Identifiable createSubDeviceIdentifiable(final int anIndex) {
        // Sub units cannot be nested.
        throw new UnsupportedOperationException("No sub units creatable from a sub unit.");
    }

    @Override
    public final Identifiable duplicate() {
        return new SubUnitAddress(this);
    }

}
