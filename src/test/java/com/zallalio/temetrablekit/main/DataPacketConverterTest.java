package com.zallalio.temetrablekit.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zallalio.temetrablekit.data.ErrorCode;
import com.zallalio.temetrablekit.data.Message;
import com.zallalio.temetrablekit.data.Packet;

import org.junit.Test;

/**
 * Arad beacon packets: a read decoded once its length and checksum hold, refused otherwise.
 */
public class DataPacketConverterTest {

    /** A 10-read packet: id 0x42, length 28, base read 10000 litres, checksum last. */
    private static byte[] read10Packet() {
        byte[] data = new byte[] {
                0x42, 28, 0x00, 0x01, 0x00, 0x00, 0x05, 0x18, 0x0A, 0x10, 0x27, 0x00, 0x00,
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 0x00, 0x1C, 0x00, 0x00, 0x00, 0x00 };
        int sum = 0;
        for (int i = 1; i < data.length - 1; i++)
            sum += data[i] & 0xFF;
        data[data.length - 1] = (byte) sum;
        return data;
    }

    @Test
    public void readWithGoodChecksumIsDecoded() throws Exception {
        Message.Response response = DataPacketConverter.INSTANCE.decodePacket(new Packet(read10Packet()));
        assertEquals(ErrorCode.RESULT_OK, response.getErrorCode());
        assertEquals(10000L, ((Message.Response.Read10Response) response).getRead10().getBaseRead());
    }

    @Test
    public void badChecksumIsRefused() {
        byte[] data = read10Packet();
        data[data.length - 1]++;
        try {
            DataPacketConverter.INSTANCE.decodePacket(new Packet(data));
            fail("a packet with a bad checksum was accepted");
        } catch (InvalidPacketException e) {
            assertEquals(InvalidPacketException.ErrorCode.INCORRECT_CHECK_SUM, e.getErrorCode());
        }
    }
}
