package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

public enum EnumMBusHeaderType
{
    // 6 bits reserved
    RSVD, 
    // no header
    NONE, 
    // short header => 18-byte-CRC
    SHRT, 
    //long header => 34-byte-CRC
    LONG;
}
