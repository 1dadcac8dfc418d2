package com.norvovia.sirt.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.norvovia.sirt.frame.Frame;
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

    /**
     * A device telegram: function code 0x11, flags, rssi, address 0x00001234, data length 11, then
     * the data with the sequence number 256 at byte 14 and status 0 at byte 18.
     */
    private static final byte[] TELEGRAM = { 0x11, (byte) 0x80, 0x40, 0x00, 0x00, 0x12, 0x34, 11,
            1, 2, 3, 4, 5, 6, 0x00, 0x00, 0x01, 0x00, 0x00 };

    @Test
    public void framedTelegramIsReadBackWithItsCrc() throws Exception {
        SimpleSirtInputStream in = new SimpleSirtInputStream(new ByteArrayInputStream(SirtDeviceStandIn.frame(TELEGRAM)));
        RawTelegram telegram = in.readTelegram();

        assertArrayEquals(TELEGRAM, telegram.bytes);
        assertEquals(ByteWriter.computeCrc(telegram.bytes), telegram.crc);

        Frame frame = new Frame(telegram.bytes, 1000L);
        assertEquals(0x1234, frame.getId());
        assertEquals(256L, frame.getSequenceNumber());
        assertEquals(0, frame.getStatus());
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
