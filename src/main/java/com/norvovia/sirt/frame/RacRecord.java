package com.norvovia.sirt.frame;

import java.io.Serializable;

/**
 * Route telegram (RAC) as reported back by SIRT.
 */
public class RacRecord extends DeviceFrame implements Serializable
{
    public RacRecord(byte[] buffer, long timestamp)
    {
        super(buffer, timestamp);
    }
}
