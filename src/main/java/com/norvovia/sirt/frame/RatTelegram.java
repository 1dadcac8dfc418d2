package com.norvovia.sirt.frame;

import java.io.Serializable;

/**
 * Status telegram of a repeater (RAT).
 */
public class RatTelegram extends DeviceSpec implements Serializable
{
    public RatTelegram(byte[] buffer, long timestamp)
    {
        super(buffer, timestamp);
    }

    /**
     * Copy with its own bytes and the same receive time, so decrypting the copy leaves this one as
     * received.
     */
    public RatTelegram(RatTelegram telegram)
    {
        this(telegram.getBytes().clone(), telegram.getTimestamp());
    }
}
