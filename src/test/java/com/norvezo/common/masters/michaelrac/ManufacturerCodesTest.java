package com.norvezo.common.masters.michaelrac;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * wM-Bus manufacturer ids: the three-letter code packs into 15 bits and unpacks to the same code.
 */
public class ManufacturerCodesTest {

    @Test
    public void codeAndIdRoundTrip() {
        assertEquals(1537, ManufacturerCodesKt.manufacturerCodeToId("APA"));
        assertEquals("APA", ManufacturerCodesKt.manufacturerIdToCode((short) 1537));
        for (String code : new String[] { "ITW", "KAM", "ZRI", "HYD" }) {
            short id = (short) ManufacturerCodesKt.manufacturerCodeToId(code);
            assertEquals(code, ManufacturerCodesKt.manufacturerIdToCode(id));
        }
    }
}
