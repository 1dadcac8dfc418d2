/*
 * Request that writes a new current reading to a transponder.
 */
package com.norrivia.waveflow.commands;

public class RequestConfigureIndex extends CommandRequest {
	public RequestConfigureIndex(String transponderId, long waterRead) {
		// Data is 0x01, the reading as four big-endian bytes, then four zero bytes; e.g. 1000
		// gives 00 00 03 E8, and bits above 32 are dropped.
		super(transponderId, Command.WriteCurrentReading,
				(byte) 0x01,
				(byte) ((waterRead & 0XFF000000L) >> 24),
				(byte) ((waterRead & 0X00FF0000) >> 16),
				(byte) ((waterRead & 0X0000FF00) >> 8),
				(byte) ((waterRead & 0X000000FF)),
				(byte) 0,
				(byte) 0,
				(byte) 0,
				(byte) 0);
	}
}
