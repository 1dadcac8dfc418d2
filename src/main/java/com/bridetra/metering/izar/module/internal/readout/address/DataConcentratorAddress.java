package com.bridetra.metering.izar.module.internal.readout.address;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.internal.readout.bean.DeviceIdentifiable;

/**
 * Defines an identifiable data concentrator.
 */
public class DataConcentratorAddress extends DeviceIdentifiable {
    
    /**
     * The init letter of the data concentrator.
     */
    private IdentificationInitLetter initLetter;

    /**
     * Copy constructor.
     * 
     * @param other
     *            the other data concentrator identifiable address to copy.
     */
    public DataConcentratorAddress(DataConcentratorAddress other) {
        // The copy shares the same init letter instance as the original.
        super(other);
        initLetter = other.initLetter;
    }

    /**
     * Default constructor.
     * 
     * @param aUid
     *            the unique identifier for this address.
     * @param aInitLetter
     *            the init letter of the data concentrator.
     */
    public DataConcentratorAddress(String aUid, IdentificationInitLetter aInitLetter) {
        // The group is always DATA_CONCENTRATOR, whatever the UID is.
        super(EnumIdentifiableGroup.DATA_CONCENTRATOR, aUid);
        initLetter = aInitLetter;
    }

    /**
     * Subclasses must override this, or duplicates lose their concrete type.
     */
    @Override
    public Identifiable duplicate() {
        return new DataConcentratorAddress(this);
    }
}
