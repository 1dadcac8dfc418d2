package com.bridetra.metering.izar.module.internal.protocol.mbus.security;

/**
 * Puts a fixed three byte prefix in front of the encoded frame when enabled.
 */
public final class PrefixHeader
{

    /**
     * Off until setEnabled(true); while off, addPrefix returns the frame unchanged.
     */
    private boolean enabled = false;

    /**
     * Turns the prefix on or off for the following frames.
     */
    public PrefixHeader setEnabled(final boolean enabledNew)
    {
        this.enabled = enabledNew;
        return this;
    }

    /**
     * @param encodedFrame
     *            the encoded frame bytes
     * @return the frame, prefixed if enabled
     */
    public byte[] addPrefix(final byte[] encodedFrame)
    {
        // When enabled, the output is three bytes longer, with the frame shifted behind the
        // prefix.
        if (this.enabled)
        {
            final byte[] data = new byte[] { (byte) 0x8c, (byte) 0x84, (byte) 0x26 };
            final byte[] resultBytes = new byte[encodedFrame.length + data.length];

            System.arraycopy(data, 0, resultBytes, 0, data.length);
            System.arraycopy(encodedFrame, 0, resultBytes, data.length, encodedFrame.length);
            return resultBytes;
        }
        else
        {
            return encodedFrame;
        }
    }
}
