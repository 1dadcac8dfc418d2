/*
 * Request that restarts data logging on a transponder with a mode, a measurement period, a start
 * day and hour, and two interval bytes.
 */
package com.norrivia.waveflow.commands;

import com.norrivia.waveflow.structure.DataloggingMode;
import com.norrivia.waveflow.structure.MeasurementPeriod;

public class RequestRestartLogging extends CommandRequest {
	public RequestRestartLogging(String transponderId, boolean attachExtraData, boolean clearAllData, DataloggingMode mode, MeasurementPeriod measurementPeriod, byte startDay, byte startHour, byte interval0, byte interval1) {
		// The first byte packs the flags: bit 5 for extra data, bit 4 for clearing data, and the
		// mode flags shifted up to start at bit 2; e.g. both booleans true with mode flags 1 give
		// 0x34.
		super(transponderId, Command.RestartDataLogging,
				(byte)((attachExtraData ? (0x01 << 5) : 0) | (clearAllData ? (0x01 << 4) : 0) | mode.getFlags() << 2),
				measurementPeriod.asByte(),
				startDay,
				startHour,
				interval0,
				interval1
		);
	}
}
