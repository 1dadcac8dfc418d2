/*
 * Static helpers for decoding SIRT telegram bytes and times, with no shared state. They map a raw
 * receive power to a percentage clamped to 0..100, read fields at fixed byte offsets, and convert
 * between seconds since 2000-01-01 UTC and epoch milliseconds. They also shift a time by an
 * encoded offset; getOffsetTime delegates to applyTimeOffset.
 */
package com.norvovia.sirt.util;

import com.norvovia.common.enums.DeviceType;
import com.norvovia.common.enums.SemiType;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SirtUtil {

    private static final String LOG_TAG = "g";

    /**
     * Each receiver type has its own linear formula, and the result is clamped to 0..100; for
     * example, SIRT_433 with pw 200 gives 200*0.735294-58.088 ≈ 88.97. A null receiver throws
     * NullPointerException at the log call.
     */
    public static float getReceivePowerPercent(DeviceType receiver, int pw) {
        Log.v(LOG_TAG, "counting receive power percent, receiver: " + receiver.toString());
        float percent;
        // linear mapping of the raw receive power to a percentage, depending on the receiver
        switch (receiver) {
            case DRF_USB:
                // Returned before the clamp, so -1 is the only result outside 0..100.
                return -1;
            case SIRT_433:
                percent = pw * 0.735294f - 58.088234f;
                break;
            case SIRT_868:
                percent = pw * 0.735294f - 45.588234f;
                break;
            case MINI_SIRT_433:
            case MINI_SIRT_868:
                percent = pw * 0.787402f;
                break;
            case UNKNOWN:
                percent = 0;
                break;
            default:
                percent = pw * 0.735294f - 29.411764f;
                break;
        }

        if (percent > 100) {
            return 100;
        } else if (percent < 0) {
            return 0;
        }

        return percent;
    }

    public static int getCommandByte(byte[] data) {
        // Reads index 8 as an unsigned 0..255 value, so data must hold at least 9 bytes.
        return data[8] & 0xFF;
    }

    /**
     * Uses the default-zone Calendar and first cuts the time to a whole minute; for hour units it
     * also zeroes the minutes. For example, 10:37:15 with a 2-hour offset and negative set gives
     * 08:00:00.
     */
    public static Date applyTimeOffset(long timeMsUTC, short timeOffset, boolean negative) {
        TimeOffset tc = TimeOffset.fromCode(timeOffset);

        Calendar tmpCal = Calendar.getInstance();
        tmpCal.setTimeInMillis(timeMsUTC);
        tmpCal.set(Calendar.MILLISECOND, 0);
        tmpCal.set(Calendar.SECOND, 0);

        int multiplier = (negative) ? -1 : 1;
        if (TimeOffset.OffsetUnit.MINUTE.equals(tc.getUnit())) {
            tmpCal.add(Calendar.MINUTE, tc.getAmount() * multiplier);
        } else {
            tmpCal.set(Calendar.MINUTE, 0);
            tmpCal.add(Calendar.HOUR, tc.getAmount() * multiplier);
        }

        return tmpCal.getTime();
    }

    /**
     * Copies at most len bytes from offset and stops at the first zero byte; negative bytes
     * sign-extend to chars U+FF80..U+FFFF.
     */
    public static String readAsciiString(byte[] data, int offset, int len, int maxLen) {
        StringBuilder result = new StringBuilder();
        for (int i=offset; i<offset+len; i++) {
            if (data[i] == 0) {
                break;
            }
            result.append((char) data[i]);
        }
        return result.toString();
    }

    public static long sirtTimeToMillis(int sirtTime) {
        long MIN_SIRT_TIMESTAMP;
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(Calendar.YEAR, 2000);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        MIN_SIRT_TIMESTAMP = cal.getTimeInMillis();

        // SIRT time is an unsigned count of seconds since 2000-01-01 UTC
        long timestamp = MIN_SIRT_TIMESTAMP;
        // The mask reads sirtTime as unsigned, so -1 means 4294967295 seconds; 86400 gives
        // midnight 2000-01-02 UTC.
        timestamp += (sirtTime & 0xFFFFFFFFL) * 1000L;
        return timestamp;
    }

    public static int millisToSirtTime(long timestamp) {
        long MIN_SIRT_TIMESTAMP;
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.clear();
        cal.set(Calendar.YEAR, 2000);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        MIN_SIRT_TIMESTAMP = cal.getTimeInMillis();

        // Division drops sub-second parts, and seconds past 2^31 wrap negative, which
        // sirtTimeToMillis reads back as unsigned.
        return (int) ((timestamp - MIN_SIRT_TIMESTAMP) / 1000L);
    }

    public static Long getOffsetTime(long createTime, short timeOffset) {
        // Offset codes 0 and -1 yield null instead of a shifted time.
        if(timeOffset == 0 || timeOffset == -1){
            return null;
        }
        return applyTimeOffset(createTime,timeOffset,true).getTime();
    }

    public static SemiType getSemiType(byte[] data) {
        // Byte 21 codes 0x07 to 0x0C map to types; any other value yields UNKNOWN.
        switch (data[21] & 0xFF) {
            case 0x07: return SemiType.COMPACT;
            case 0x08: return SemiType.I_PERL;
            case 0x09: return SemiType.CORDONEL;
            case 0x0A: return SemiType.E_REGISTER;
            case 0x0B: return SemiType.PULSE_RF;
            case 0x0C: return SemiType.E_REGISTER_CI;
        }
        return SemiType.UNKNOWN;
    }

    public static int decodeSemiValue(SemiType semiType, int value) {
        if (semiType == SemiType.PULSE_RF || semiType == SemiType.E_REGISTER_CI || semiType == SemiType.CORDONEL) {
            // Bit 15 is the sign, bits 13 and 14 a power-of-ten exponent, and bits 0 to 12 the
            // magnitude; 0xA00A decodes to -10*10 = -100.
            boolean negative = (((value & 0x8000) >> 15) == 1);
            int base = (value & 0x1FFF) * (negative ? -1 : 1);
            int decMult = (value & 0x6000) >> 13;

            return base * Double.valueOf(Math.pow(10, decMult)).intValue();
        } else {
            return value;
        }
    }

}
