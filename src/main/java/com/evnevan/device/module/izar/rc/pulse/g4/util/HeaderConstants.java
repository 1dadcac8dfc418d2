/*
 * Header bytes and log command codes for telegrams. COMMAND_HEADER holds the single byte 15, the
 * same value as MANUFCMD, and ReadLogTelegramCreator copies it as the start of each read telegram.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

/** Helper class declaring header values. */
public final class HeaderConstants {
    public static final byte DATA_BLOCK_BEGIN_INDEX = 18;

    public static final HexString COMMAND_HEADER = new HexString(new byte[] { 15 });

    public static final int LOG_SINGLEDATABLOCK = 160;

    public static final int LOG_HEADER = 161;

    public static final byte MANUFCMD = 15;

    public static final int APP_RESET = 80;

}
