package com.norvovia.sirtlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvovia.common.enums.SemiType;
import com.norvovia.sirt.frame.ExtendedFrame;
import com.norvovia.sirt.frame.Frame;
import com.norvovia.sirtlib.telegrams.BupTelegram;
import com.norvovia.sirtlib.telegrams.SemiIperlTelegram;
import com.norvovia.sirtlib.telegrams.Telegram;

import org.junit.Test;

import java.nio.ByteBuffer;

/**
 * SIRT frames as the connection stores them become the telegrams the SIRT reader reads: a BUP
 * frame a BupTelegram with its index and alarms, an iPerl SEMI frame a SemiIperlTelegram that
 * carries the alarms too.
 */
public class TelegramMapperTest {

    private static ByteBuffer header(int size, int length, int command) {
        ByteBuffer b = ByteBuffer.allocate(size);
        b.put((byte) 0x11).put((byte) 0x80).put((byte) 0x40).putInt(0x00123456);
        b.put((byte) length).put((byte) command);
        return b;
    }

    @Test
    public void framesBecomeTheReadersTelegrams() {
        ByteBuffer bup = header(21, 13, 0x00);
        bup.putInt(14, 4711).put(18, (byte) 0x05);
        Telegram telegram = TelegramMapper.parseTelegram(new Frame(bup.array(), 1000L), null);
        assertTrue(telegram instanceof BupTelegram);
        assertEquals(0x123456L, telegram.getAddress());
        assertEquals(4711L, ((BupTelegram) telegram).getValue());
        assertEquals(5, ((BupTelegram) telegram).getAlarms());

        ByteBuffer semi = header(95, 85, 0x02);
        semi.put(18, (byte) 0x03).put(21, (byte) 0x08).putShort(25, (short) 291).putInt(27, 1234);
        semi.put(80, (byte) 'A').put(81, (byte) 'B');
        telegram = TelegramMapper.parseTelegram(new ExtendedFrame(semi.array(), 1000L), null);
        assertTrue(telegram instanceof SemiIperlTelegram);
        SemiIperlTelegram iperl = (SemiIperlTelegram) telegram;
        assertEquals(SemiType.I_PERL, iperl.getSemiType());
        assertEquals(3, iperl.getAlarms());
        assertEquals(Integer.valueOf(291), iperl.getCurrentFlow());
        assertEquals(Integer.valueOf(1234), iperl.getBackwardVolume());
        assertEquals("AB", iperl.getCustomerSpecificText());
    }
}
