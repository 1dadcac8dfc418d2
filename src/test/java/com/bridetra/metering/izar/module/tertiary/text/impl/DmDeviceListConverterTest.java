package com.bridetra.metering.izar.module.tertiary.text.impl;

import static org.junit.Assert.assertEquals;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDevice;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r4.entity.DmDeviceList;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;
import com.bridetra.metering.izar.module.internal.readout.address.device.MbusAddress;

import org.junit.Test;

/** Device lists from the data concentrator: an M-Bus id turned into the list's format comes back unchanged. */
public class DmDeviceListConverterTest {

    @Test
    public void mbusIdSurvivesTheListFormatAndBack() {
        final String uid = new MbusAddress(new MbusSecondaryAddress(new byte[] {0x24, 0x23},
                new byte[] {0x78, 0x56, 0x34, 0x12}, (byte) 0x07, (byte) 0x1A)).getUid();
        final DmDeviceListConverter converter = DmDeviceListConverter.INSTANCE;

        final DmDevice device = new DmDevice();
        device.setDeviceId(converter.convertDeviceIdToRdcFormat(uid));
        final DmDeviceList list = new DmDeviceList();
        list.getDevice().add(device);
        converter.convertDeviceListToMbusFormat(list);

        assertEquals(uid, device.getDeviceId());
    }
}
