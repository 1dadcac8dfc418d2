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
}
