package com.bridetra.metering.izar.module.internal.readout.address.device;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.DataConcentratorAddress;
import com.bridetra.metering.izar.module.internal.readout.address.IdentificationInitLetter;

/**
 * Data concentrator address built from an M-Bus secondary address, prefixed with {@literal U}.
 */
public final class MbusUAddress extends DataConcentratorAddress {

    /**
     * The secondary address this address is built from.
     */
    private MbusSecondaryAddress secondaryAddress;

    /**
     * Default constructor.
     * @param aMbusSecondaryAddress
     *            the secondary address to build this address from.
     */
    public MbusUAddress(MbusSecondaryAddress aMbusSecondaryAddress) {
        // The UID is "U" + manufacturer id + version as hex + type as hex + serial number + "000".
        // Note that version comes before type. This is not an IdentificationAddress, so the "Z"
        // prefixing of IdentificationAddress.setUid does not apply. A null secondary address fails
        // here.
        super("U" + aMbusSecondaryAddress.getManufacturer().getManufacturerId()
        		+ HexString.getString(new byte[]{(byte) (aMbusSecondaryAddress.getVersion() & 0xFF)})
        		+ HexString.getString(new byte[]{(byte) (aMbusSecondaryAddress.getType() & 0xFF)})
        		+ HexString.getString(aMbusSecondaryAddress.getSerialNumberMsbFirst()) + "000",
        		IdentificationInitLetter.U);

        // Kept only so that copies can take their own copy of it.
        secondaryAddress = aMbusSecondaryAddress;
    }
    
    /**
     * Private copy constructor.
     * 
     * @param aOther
     *            the identifiable to copy.
     */
    private MbusUAddress(MbusUAddress aOther) {
        super(aOther);
        // Copied rather than shared, so the duplicate and the original hold separate secondary
        // addresses.
        if (aOther.secondaryAddress != null) {
            secondaryAddress = new MbusSecondaryAddress(aOther.secondaryAddress);
        }
    }

    @Override
    public final Identifiable duplicate() {
        return new MbusUAddress(this);
    }

}
