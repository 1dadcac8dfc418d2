/*
 * Helpers over parsed and response telegrams. One adds a telegram's fields to an age, giving
 * milliseconds; the other pulls the acknowledged values from a response, throwing
 * SirtGenericException on a bad status or length.
 */
package com.norvovia.sirt.util;

import com.norvovia.sirt.exception.SirtGenericException;
import com.norvovia.sirt.telegram.ParsedTelegram;
import com.norvovia.sirt.telegram.ResponseTelegram;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class TelegramUtil {

    public static long computeAdjustedTime(ParsedTelegram tg, long age) {
        long timeDiff = age;
        // values[2] adds 45000 ms here, another 45000 ms below and 2000 ms more, so each unit adds
        // 92000 ms; with values[2] 1, age 0 and no extra or marker the result is 94000.
        timeDiff += tg.getValues()[2] * 45000;
        if (tg.hasExtra())
            timeDiff += (long) (tg.getExtraByte() * 1000);
        if (tg.hasMarker())
            timeDiff += 90000;
        timeDiff += tg.getValues()[2] * 45000;
        timeDiff += (tg.getValues()[2] << 1) * 1000;
        timeDiff += 2000;
        return timeDiff;
    }

    public static List<Integer> getAcknowledgeValues(ResponseTelegram rsp) throws SirtGenericException {
        if (!rsp.isOk()) {
            throw new SirtGenericException("acknowledge telegram is not OK, P12 byte: " + (int) rsp.getStatusByte());
        }
        // The length must be exactly 20.
        if (rsp.getLength() != 20) {
            throw new SirtGenericException("acknowledge telegram is too short: " + rsp.getLength());
        }

        // five 4-byte values starting at offset 8, -1 marks an empty slot
        List<Integer> res = new ArrayList<Integer>(5);
        int r = 0;
        int base = 8;
        while (r <= 4) {
            // Big-endian ints at offsets 8, 12, 16, 20 and 24; -1 slots are skipped, so fewer than
            // five values may come back, in slot order.
            int val = ByteBuffer.wrap(rsp.getData()).getInt(base + (r << 2));
            if (val != -1) {
                res.add(val);
            }
            r++;
        }

        return res;
    }

}
