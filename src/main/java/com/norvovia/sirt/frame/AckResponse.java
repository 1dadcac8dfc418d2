package com.norvovia.sirt.frame;

/**
 * Acknowledge telegram of SIRT (F-code 0x12): byte 1 is the P12 status, byte 2 the command it
 * answers, data follows the 8-byte header. P12 0 or 0x80 is success; bit 0 reports a full pool,
 * bit 1 an entry that was not found.
 */
public class AckResponse extends RawFrame2
{
    private static final int POOL_FULL = 0x01;
    private static final int NOT_FOUND = 0x02;

    public AckResponse(byte[] bytes, long timestamp)
    {
        super(bytes, timestamp);
    }

    public final int getCode()
    {
        return bytes[1] & 0xFF;
    }

    public final boolean isOk()
    {
        int code = getCode();
        return code == 0 || code == 0x80;
    }

    public final boolean isSuccess()
    {
        return isOk();
    }

    public final boolean isNotFound()
    {
        return !isOk() && (getCode() & NOT_FOUND) != 0;
    }

    public final boolean isPoolFull()
    {
        return !isOk() && (getCode() & POOL_FULL) != 0;
    }

    public final String getErrorMessage()
    {
        return "SIRT command 0x" + Integer.toHexString(bytes[2] & 0xFF) + " failed, P12: 0x" + Integer.toHexString(getCode());
    }

    public final byte[] getData()
    {
        return bytes;
    }
}
