/*
 * Wraps an M-Bus secondary address as a device address in the RADIO_ADAPTER group, delegating to
 * MbusDeviceAddress, which derives the uid, the serial-number address string, the validity check
 * and the MbusSecondaryIdentifier.
 */
package com.bridetra.metering.izar.module.internal.readout.address;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.mbus.MbusDeviceAddress;

public final class RadioAdapterAddress extends MbusDeviceAddress
{

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Instantiates a new radio adapter address.
     *
     * @param mbusAddress the address
     */
    public RadioAdapterAddress(MbusSecondaryAddress mbusAddress)
    {
        // A null address reaches Objects.requireNonNull in the superclass and fails there with a
        // NullPointerException.
        super(EnumIdentifiableGroup.RADIO_ADAPTER, mbusAddress);
    }

}
