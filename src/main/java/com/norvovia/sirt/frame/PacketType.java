package com.norvovia.sirt.frame;

import com.norvovia.sirt.util.SirtUtil;

/**
 * Kind of an SRF device telegram, carried in its command byte (byte 8). Inside a FEP payload the
 * fixed-size kinds (BUP with and without LAT, RAT) start with their code; SEMI and LOG records start
 * with a length byte, so their codes never take the values 0, 1 and 4 of the fixed-size kinds.
 */
public enum PacketType
{
    BUP_WITHOUT_LAT(0x00),
    BUP_WITH_LAT(0x01),
    SEMI(0x02),
    LOG(0x03),
    RAT(0x04),
    FEP(0x05),
    RAC(0x06),
    DEBUG(0x07),
    UNKNOWN(-1);

    private final int code;

    PacketType(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    public static PacketType fromCode(int code)
    {
        for (PacketType type : values())
        {
            if (type.code == code)
            {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * The kind of a whole device telegram, read from its command byte.
     */
    public static PacketType typeOf(byte[] telegram)
    {
        return fromCode(SirtUtil.getCommandByte(telegram));
    }
}
