/*
 * Request that sets the clock of a transponder.
 */
package com.norrivia.waveflow.commands;

public class RequestWriteDateTime extends CommandRequest {
	public RequestWriteDateTime(String transponderId, int second, int minute, int year, int day, int month, int hour) {
		// Bytes go in the order second, minute, year, day, month, hour, with the year sent as its
		// offset from 2000, so year 2000 plus n is sent as n.
		super(transponderId, Command.WriteDateTime,
				(byte)second,
				(byte)minute,
				(byte)(year - 2000),
				(byte)day,
				(byte)month,
				(byte)hour
		);
	}
}
