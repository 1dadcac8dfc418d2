package com.bridetra.metering.izar.module.common.api.v1r0.hexstring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MBusAddressType;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;

import org.junit.Test;

/** Fields of an M-Bus telegram are decoded as the standard lays them out. */
public class MbusTelegramFieldsTest {

    @Test
    public void manufacturerOfTheHeader() {
        byte[] header = {0x2D, 0x2C};
        assertEquals("KAM", Manufacturer.extractManufacturer(header));
        assertEquals(MBusAddressType.HARD_ADDRESS, new Manufacturer(header).getAddressType());
        // bit 15 marks a soft address
        assertEquals(MBusAddressType.SOFT_ADDRESS, Manufacturer.determineAddressType(new byte[] {0x2D, (byte) 0xAC}));
    }

    @Test
    public void typeFDateAndTime() {
        // 2024-03-15 10:30: minute 30; hour 10 with century bits 01; type G date 15 / 3 / 24
        DateTimePoint point = HexString.getTypeF((byte) 0x1E, (byte) 0x2A, (byte) 0x0F, (byte) 0x33, false);
        assertEquals(2024, point.getDate().getYear());
        assertEquals(3, point.getDate().getMonth());
        assertEquals(15, point.getDate().getDay());
        assertEquals(10, point.getTime().getHour());
        assertEquals(30, point.getTime().getMinute());

        // bit 7 of the minute byte marks the value invalid
        assertTrue(HexString.getTypeF((byte) 0x9E, (byte) 0x2A, (byte) 0x0F, (byte) 0x33, false).getDate().isInvalid());
    }

    @Test
    public void typeMKeepsTheSignedOffset() {
        // control byte 0x25: clock base 1 (seconds), offset 5
        assertEquals(Integer.valueOf(5), HexString.getTypeM(new byte[] {0x10, 0x00, 0x00, 0x00, 0x25}).getOffset());
        // offset bits 10000 are the null marker
        assertNull(HexString.getTypeM(new byte[] {0x10, 0x00, 0x00, 0x00, 0x30}));
    }
}
