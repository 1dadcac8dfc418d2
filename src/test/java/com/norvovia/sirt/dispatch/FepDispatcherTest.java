package com.norvovia.sirt.dispatch;

import static org.junit.Assert.assertEquals;

import com.norvovia.sirt.frame.AlarmTelegram;
import com.norvovia.sirt.frame.DirectFepTelegram;
import com.norvovia.sirt.storage.TelegramStorage;

import org.junit.Test;

public class FepDispatcherTest {

    /**
     * A two-fragment FEP from address 1 that packs one RAT: the header says one telegram, the data
     * fragment carries the 11 byte RAT plus its trailing byte.
     */
    @Test
    public void unpackedFepKeepsTheKeysOfItsTelegrams() {
        FepDispatcher dispatcher = new FepDispatcher(new TelegramStorage(false, 0, false, false, false, false), null);
        byte[] header = new byte[18];
        header[6] = 1;
        header[11] = 1;
        header[17] = 1;
        byte[] data = new byte[29];
        data[6] = 1;
        data[7] = 21;
        data[9] = 1;
        data[10] = 1;
        data[11] = 1;
        data[17] = 4;
        data[22] = 7;

        dispatcher.addFepTelegram(new DirectFepTelegram(header, 1000L));
        DirectFepTelegram fep = (DirectFepTelegram) dispatcher.addFepTelegram(new AlarmTelegram(data, 1000L));

        assertEquals(1, fep.getDeviceKeys().size());
    }
}
