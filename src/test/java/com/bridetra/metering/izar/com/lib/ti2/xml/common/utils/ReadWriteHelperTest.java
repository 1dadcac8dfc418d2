package com.bridetra.metering.izar.com.lib.ti2.xml.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmGNSSStatus;
import com.bridetra.metering.izar.com.lib.ti2.xml.v2r3.entity.DmGNSSStatusMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** A TI2 document written compressed and encrypted reads back with its key and is refused without it. */
public class ReadWriteHelperTest {

    private static final byte[] KEY = "0123456789abcdef".getBytes();

    private static byte[] write(DmGNSSStatus status) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ReadWriteHelper.writeObjectToStream(status, out, true, KEY, false);
        return out.toByteArray();
    }

    @Test
    public void encryptedZippedDocumentReadsBack() throws Exception {
        DmGNSSStatus status = new DmGNSSStatus();
        status.setMode(DmGNSSStatusMode.MODE_3D);
        status.setSatellites(9);

        DmGNSSStatus back = ReadWriteHelper.readObjectFromStream(
                new ByteArrayInputStream(write(status)), true, KEY, DmGNSSStatus.class);

        assertEquals(DmGNSSStatusMode.MODE_3D, back.getMode());
        assertEquals(Integer.valueOf(9), back.getSatellites());
    }

    @Test
    public void wrongKeyIsRefused() throws Exception {
        DmGNSSStatus status = new DmGNSSStatus();
        status.setMode(DmGNSSStatusMode.MODE_3D);
        byte[] file = write(status);

        assertThrows(IOException.class, () -> ReadWriteHelper.readObjectFromStream(
                new ByteArrayInputStream(file), true, "fedcba9876543210".getBytes(), DmGNSSStatus.class));
    }
}
