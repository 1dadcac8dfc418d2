package com.norvovia.sirt.frame;

/**
 * PAM request queued for the SIRT PAM pool: 8-byte header (op-code, flags, 0, address, length)
 * followed by the payload.
 */
public class PamTelegram extends ScanRecord2
{
    public PamTelegram(byte[] bytes)
    {
        super(bytes);
    }

    public final byte[] getPayload()
    {
        byte[] payload = new byte[Math.max(0, bytes.length - 8)];
        System.arraycopy(bytes, 8, payload, 0, payload.length);
        return payload;
    }
}
