/*
 * Builds read telegrams for log data. Each telegram starts with a copy of the one-byte command
 * header, followed by a command code, the read command version and the caller's body. The
 * single-datablock telegram also appends a zero byte and then the oldest index.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.evnevan.device.module.common.g4.EnumCommandConstant;
import com.evnevan.device.module.common.g4.EnumCommandVersionConstant;

/**
 * Helper class for creating telegrams reading log data from NG4 rci interface.
 */
public final class ReadLogTelegramCreator {

    public final HexString prepareDataloggingPeriod(final HexString body) {
        // A fresh HexString is built each time so that appending never alters the shared
        // COMMAND_HEADER constant.
        HexString baseHeader = new HexString(HeaderConstants.COMMAND_HEADER);
        baseHeader.append(EnumCommandConstant.LOG_DATALOGGINGPERIOD.getHexValue());
        baseHeader.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        baseHeader.append(body);

        return baseHeader;
    }

    public final HexString prepareLogHeader(final HexString body) {
        HexString baseHeader = new HexString(HeaderConstants.COMMAND_HEADER);
        baseHeader.append(EnumCommandConstant.LOG_HEADER.getHexValue());
        baseHeader.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        baseHeader.append(body);

        return baseHeader;
    }

    public final HexString prepareSingleDatablock(final int oldestIndex, final HexString body) {
        HexString baseHeader = new HexString(HeaderConstants.COMMAND_HEADER);
        baseHeader.append(EnumCommandConstant.LOG_SINGLEDATABLOCK.getHexValue());
        baseHeader.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        baseHeader.append(body);
        // A zero byte is placed between the body and the oldest index, which is appended last.
        baseHeader.append(new int[] { 0 });
        baseHeader.append(new HexString(new int[] { oldestIndex }));

        return baseHeader;
    }
}
