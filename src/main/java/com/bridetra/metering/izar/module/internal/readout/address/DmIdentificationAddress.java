package com.bridetra.metering.izar.module.internal.readout.address;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.internal.readout.bean.IdentifiableDevice;

/**
 * Base for identification addresses. Each subclass supplies its address string and may tighten the
 * uid format rule used by setUid.
 */
public abstract class DmIdentificationAddress extends IdentifiableDevice
{

    /** The address type. */
    private final EnumDmIdentificationAddressType addressType;

    /**
     * Instantiates a new DM identification address.
     *
     * @param addressType the address type
     */
    public DmIdentificationAddress(EnumDmIdentificationAddressType addressType)
    {
        // Addresses without an explicit group belong to SENSOR.
        this(EnumIdentifiableGroup.SENSOR, addressType);
    }

    /**
     * Instantiates a new dm identification address.
     *
     * @param identifiableType the identifiable type
     * @param addressType the address type
     */
    public DmIdentificationAddress(EnumIdentifiableGroup identifiableType,
                                     EnumDmIdentificationAddressType addressType)
    {
        super(identifiableType);
        this.addressType = addressType;
    }

    public abstract String getAddressString();

    /**
     * Checks if the unique identifier matches the format of this address type.
     *
     * @return true, if the unique identifier format is valid
     */
    public boolean hasValidFormat()
    {
        // Returning true means the base class never prefixes uids. Subclasses override this to
        // decide when "Z" is added.
        return true;
    }

    /**
     * Gets the address type.
     *
     * @return the address type
     */
    public final EnumDmIdentificationAddressType getAddressType()
    {
        return addressType;
    }

    /**
     * Ensures that UIDs have a valid format by prepending a prefix if necessary.
     *
     * @param uid the short UID
     * @see com.bridetra.metering.izar.module.internal.readout.bean.IdentifiableDevice#setUid(java.lang.String)
     */
    @Override
    public final void setUid(String uid)
    {
        // The uid is stored before the check because hasValidFormat may read subclass state.
        // Subclass constructors must assign that state before calling setUid.
        super.setUid(uid);

        // An invalid uid gets a single "Z" prefix, and one already starting with "Z" is left as
        // is. For example, "U..." becomes "ZU...".
        if (!hasValidFormat() && !uid.startsWith("Z"))
        {
            super.setUid("Z" + uid);
        }
    }

}
