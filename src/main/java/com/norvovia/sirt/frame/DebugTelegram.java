package com.norvovia.sirt.frame;

import java.io.Serializable;

/**
 * Debug/event telegram of a device.
 */
public class DebugTelegram extends DeviceFrame implements Serializable
{
    public DebugTelegram(byte[] buffer, long timestamp)
    {
        super(buffer, timestamp);
    }
}
