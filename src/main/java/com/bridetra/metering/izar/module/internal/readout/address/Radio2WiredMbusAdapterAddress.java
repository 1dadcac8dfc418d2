package com.bridetra.metering.izar.module.internal.readout.address;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.bean.IdentifiableDevice;

/**
 * Radio-to-wired M-Bus adapter identifiable, whose uid comes from a fixed text, an M-Bus address
 * or a fabrication address.
 */
public final class Radio2WiredMbusAdapterAddress extends IdentifiableDevice
{

    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Constructs a radio 2WIRED MBUS adapter address with the uid "R2W-MBUS-ADAPTER".
     */
    public Radio2WiredMbusAdapterAddress()
    {
        // Fixed uid used when no device address is known.
        super(EnumIdentifiableGroup.RADIO_2_WIREDMBUS_ADAPTER, "R2W-MBUS-ADAPTER");
    }

    /**
     * Constructs a radio 2WIRED MBUS adapter application id.
     *
     * @param mbusAddress the M-Bus secondary address the uid is built from
     */
    public Radio2WiredMbusAdapterAddress(MbusSecondaryAddress mbusAddress)
    {
        // The placeholder uid is replaced immediately. The new uid is "U", the manufacturer id,
        // then version, type and MSB-first serial as hex, then "000".
        super(EnumIdentifiableGroup.RADIO_2_WIREDMBUS_ADAPTER, "R2W-MBUS-ADAPTER");
        this.setUid("U"
            + mbusAddress.getManufacturer().getManufacturerId()
            + HexString.getString(new byte[] { (byte)(mbusAddress.getVersion() & 0xFF) })
            + HexString.getString(new byte[] { (byte)(mbusAddress.getType() & 0xFF) })
            + HexString.getString(mbusAddress.getSerialNumberMsbFirst())
            + "000");
    }

    /**
     * Instantiates a new Radio2WiredMbusAdapterAddress with the uid of a FabricationAddress.
     * @param fabricationAddress the address to base this radio adapter on
     */
    public Radio2WiredMbusAdapterAddress(FabricationAddress fabricationAddress)
    {
        // The fabrication uid is reused unchanged, including its leading "F".
        super(EnumIdentifiableGroup.RADIO_2_WIREDMBUS_ADAPTER, fabricationAddress.getUid());
    }

}
