package com.norvovia.sirt.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.norvovia.sirt.standin.SirtDeviceStandIn;
import com.norvovia.sirt.util.ByteWriter;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * SIRT serial frames: a telegram framed by the device is read back with its CRC, and a frame
 * whose CRC or end byte is broken is not taken for it.
 */
public class SirtFrameTest {

    /** A device telegram: function code 0x11, preamble (rssi, address 0x00001234), 4 data bytes. */
    private static final byte[] TELEGRAM = { 0x11, (byte) 0x80, 0x40, 0x00, 0x00, 0x12, 0x34, 4, 1, 2, 3, 4 };

    @Test
    public void framedTelegramIsReadBackWithItsCrc() throws Exception {
        SimpleSirtInputStream in = new SimpleSirtInputStream(new ByteArrayInputStream(SirtDeviceStandIn.frame(TELEGRAM)));
        RawTelegram telegram = in.readTelegram();

        assertArrayEquals(TELEGRAM, telegram.bytes);
        assertEquals(ByteWriter.computeCrc(telegram.bytes), telegram.crc);
    }

    @Test
    public void crcIsTheCcittCrc16() {
        // the check value of CRC-16/CCITT-FALSE
        assertEquals((short) 0x29B1, ByteWriter.computeCrc("123456789".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void brokenFramesAreRefused() throws Exception {
        byte[] frame = SirtDeviceStandIn.frame(TELEGRAM);
        frame[frame.length - 2] ^= 0x01;
        RawTelegram corrupted = new SimpleSirtInputStream(new ByteArrayInputStream(frame)).readTelegram();
        assertNotEquals(ByteWriter.computeCrc(corrupted.bytes), corrupted.crc);

        frame = SirtDeviceStandIn.frame(TELEGRAM);
        frame[frame.length - 1] = 0x17;
        assertNull(new SimpleSirtInputStream(new ByteArrayInputStream(frame)).readTelegram());
    }
}
