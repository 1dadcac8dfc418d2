/*
 * Request for the extended data-logging entries between two log numbers.
 */
package com.norrivia.waveflow.commands;

public class RequestLogs extends CommandRequest {

	public RequestLogs(String transponderId, int startLogNumber, int endLogNumber) {
		// After 0x01, each number is sent as two big-endian bytes; e.g. 300 gives 01 2C, and bits
		// above 16 are dropped.
		super(transponderId, Command.ExtendedDataLogging,
				(byte) 0x01,
				(byte) ((startLogNumber & 0xFF00) >> 8),
				(byte) (startLogNumber & 0X00FF),
				(byte) ((endLogNumber & 0xFF00) >> 8),
				(byte) (endLogNumber & 0X00FF)
		);
	}

}
