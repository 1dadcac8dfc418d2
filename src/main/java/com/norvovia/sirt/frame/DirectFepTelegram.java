package com.norvovia.sirt.frame;

import com.norvovia.sirt.device.DeviceKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Header fragment of a FEP sequence (kind 0); byte 17 holds how many telegrams the sequence packs.
 */
public class DirectFepTelegram extends AlarmTelegram implements Serializable
{
    private List<DeviceKey> deviceKeys = new ArrayList<>();

    public DirectFepTelegram(byte[] buffer, long timestamp)
    {
        super(buffer, timestamp);
    }

    public final int getTelegramCount()
    {
        return bytes.length > 17 ? bytes[17] & 0xFF : 0;
    }

    public final Date getReceivedDate()
    {
        return new Date(getTimestamp());
    }

    public final List<DeviceKey> getDeviceKeys()
    {
        return deviceKeys;
    }

    public final void setDeviceKeys(List<DeviceKey> deviceKeys)
    {
        this.deviceKeys = deviceKeys;
    }
}
