package com.norvovia.sirt.frame;

import java.io.Serializable;

/**
 * One fragment of a FEP sequence. After the command byte (8) come the kind (9, 0 = header
 * fragment), the fragment index (10), the index of the last fragment (11), the status (12, 0 = OK)
 * and the last-hop address (13..16); fragment data starts at byte 17.
 */
public class AlarmTelegram extends DeviceSpec implements Serializable
{
    public AlarmTelegram(byte[] buffer, long timestamp)
    {
        super(buffer, timestamp);
    }

    public final int getKind()
    {
        return bytes[9] & 0xFF;
    }

    public final int getFepIndex()
    {
        return bytes[10] & 0xFF;
    }

    public final int getLastFepIndex()
    {
        return bytes[11] & 0xFF;
    }

    public final byte getStatusByte()
    {
        return bytes[12];
    }

    public final boolean isStatusOk()
    {
        return getStatusByte() == 0;
    }

    public final Integer getLastHopAddress()
    {
        return buffer.getInt(13);
    }
}
