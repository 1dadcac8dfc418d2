/*
 * Wraps an encoded frame in an outer telegram header chosen by the builder's own telegram type and
 * the requested type. HYGROUP_IRDA gets a fixed eight-byte lead-in with two length copies and a
 * three-byte trailer. SECURITY_INFORMATION_TRANSFER gets a length byte, a reserved byte and eight
 * bytes taken from the secondary address, while any other type passes through. The secondary
 * address must be set first for the address header.
 */
package com.bridetra.metering.izar.module.internal.protocol.mbus.security;

import com.bridetra.metering.izar.module.common.api.v1r0.EnumTelegramType;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;

/**
 * Adds telegram framing informations to the given data bytes. Supports the HYGROUP_IRDA and SECURITY_INFORMATION_TRANSFER framings.
 * 
 */
public final class TelegramHeaderBuilder
{

    private byte reserved = 0x00;
    private EnumTelegramType telegramType = EnumTelegramType.OPEN_METERING_LONG;
    private MbusSecondaryAddress secondaryAddress;

    /**
     * @param telegramType
     *            the telegramType to set
     */
    public void setTelegramType(final EnumTelegramType telegramType)
    {
        this.telegramType = telegramType;
    }

    public byte[] wrapHeader(final EnumTelegramType type, final byte[] tpl)
    {
        // Checked before the type argument, so a builder set to HYGROUP_IRDA ignores type. For a
        // 5-byte tpl the result is 16 bytes: bytes 2-3 and 4-5 each hold 7 (tpl length plus 2) low
        // byte first, tpl sits at 8-12, then 0x00, 0x00, 0xEF.
        if (this.telegramType != null && this.telegramType.equals(EnumTelegramType.HYGROUP_IRDA))
        {
            final byte[] resultBytes = new byte[tpl.length + 11];
            resultBytes[0] = (byte) 0x00;
            resultBytes[1] = (byte) 0xBF;
            resultBytes[2] = (byte) ((tpl.length + 2) & 0xFF);
            resultBytes[3] = (byte) (((tpl.length + 2) >> 8) & 0xFF);
            resultBytes[4] = (byte) ((tpl.length + 2) & 0xFF);
            resultBytes[5] = (byte) (((tpl.length + 2) >> 8) & 0xFF);
            resultBytes[6] = (byte) 0x00;
            resultBytes[7] = (byte) 0x02;
            System.arraycopy(tpl, 0, resultBytes, 8, tpl.length);
            resultBytes[resultBytes.length - 1] = (byte) 0xEF;
            resultBytes[resultBytes.length - 2] = (byte) 0x00;
            resultBytes[resultBytes.length - 3] = (byte) 0x00;
            return resultBytes;
        }
        else if (this.telegramType != null)
        {
            switch (type)
            {
                case SECURITY_INFORMATION_TRANSFER:
                    if (this.secondaryAddress == null)
                    {
                        // Without an address the result is an empty array, not the bare tpl.
                        return new byte[] {};
                    }

                    // Length, Reserved, Serial, ManufacturerCode, Version, DeviceType, Data
                    final byte[] resultBytes = new byte[tpl.length + 10];
                    // Counts the nine header bytes after itself plus the payload, cast to one
                    // byte: a 20-byte tpl gives 29, and a tpl over 246 bytes wraps.
                    resultBytes[0] = (byte) (tpl.length + 9);
                    resultBytes[1] = this.reserved;
                    System.arraycopy(this.secondaryAddress.getSerialNumberLsbFirst(), 0, resultBytes, 2, 4);
                    System.arraycopy(this.secondaryAddress.getManufacturer().getManufacturerCode(), 0, resultBytes, 6, 2);
                    resultBytes[8] = this.secondaryAddress.getVersion();
                    resultBytes[9] = this.secondaryAddress.getType();
                    System.arraycopy(tpl, 0, resultBytes, 10, tpl.length);

                    return resultBytes;
                default:
                    return tpl;
            }
        }
        // A null builder type returns tpl unwrapped.
        return tpl;
    }

    /**
     * @return the secondaryAddress
     */
    public MbusSecondaryAddress getSecondaryAddress()
    {
        return this.secondaryAddress;
    }

    public void setSecondaryAddress(final MbusSecondaryAddress secondaryAddress)
    {
        this.secondaryAddress = secondaryAddress;
    }

}
