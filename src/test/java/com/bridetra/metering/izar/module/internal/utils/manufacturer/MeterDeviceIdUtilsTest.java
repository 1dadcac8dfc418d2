package com.bridetra.metering.izar.module.internal.utils.manufacturer;

import static org.junit.Assert.assertEquals;

import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;

import org.junit.Test;

/** The device matcher reads manufacturer and generation from a meter device id, the uid MbusAddress builds. */
public class MeterDeviceIdUtilsTest {

    @Test
    public void manufacturerAndGenerationComeFromTheMbusUid() {
        final MbusSecondaryAddress secondary = new MbusSecondaryAddress(new byte[] {0x24, 0x23},
                new byte[] {0x78, 0x56, 0x34, 0x12}, (byte) 0x1A, (byte) 0x07);
        final String uid = new MbusAddress(secondary).getUid();

        assertEquals(secondary.getManufacturer().getManufacturerId(), MeterDeviceIdUtils.extractManufacturer(uid));
        assertEquals(secondary.getVersion() & 0xFF, Integer.parseInt(MeterDeviceIdUtils.extractGeneration(uid), 16));
    }
}
