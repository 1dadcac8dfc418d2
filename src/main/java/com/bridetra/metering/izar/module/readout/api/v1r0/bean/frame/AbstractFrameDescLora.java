package com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EUI64;

/**
 * Frame description for lora tech family devices
 * 
 *
 */
public abstract class AbstractFrameDescLora extends AbstractFrameDesc {

    /**
     * These are the names under which LoRa-specific metadata values are keyed. Changing a literal
     * changes the key itself.
     */
    public static final String METADATA_FPORT = "framePort";
    public static final String METADATA_FCOUNTER = "frameCounter";
    public static final String METADATA_RSSI = "rssi";
    public static final String METADATA_SNR = "snr";
    public static final String METADATA_DOWN_LINK_COUNTER = "downLinkCounter";
    public static final String METADATA_DEVICE_EUI = "eui";
    public static final String METADATA_DEVICE_ADDR = "addr";

    /**
     * Gets the EUI64 of the sending device.
     *
     * @return EUI64 of the device
     */
    public abstract EUI64 getDevEui();

    /**
     * Gets the Manufacturer code.
     * 
     * @return the Manufacturer code as string
     */
    public abstract String getManufacturerCode();

    /**
     * Gets the DeviceAddr of the sending device.
     *
     * @return HexString of the device
     */
    public abstract HexString getDeviceAddr();

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("{ type=FrameDescLora, "); //$NON-NLS-1$

        EUI64 devEui = getDevEui();
        // A missing EUI or address prints as "null" instead of throwing. The address bytes are
        // joined with ':'.
        buffer.append("devEui= ").append(devEui == null ? null : devEui.getUid()).append(", "); //$NON-NLS-1$ //$NON-NLS-2$
        HexString devAddr = getDeviceAddr();
        buffer.append("devAddr= ").append(devAddr != null ? devAddr.getHumanReadableString(':') : null).append(", "); //$NON-NLS-1$ //$NON-NLS-2$

        // The base fields are nested inside the braces after the LoRa fields, e.g. "{
        // type=FrameDescLora, devEui= ..., devAddr= ..., meterId=... }".
        buffer.append(super.toString());
        buffer.append(" }"); //$NON-NLS-1$
        return buffer.toString();
    }

}
