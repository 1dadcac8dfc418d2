/*
 * Request for the GlobalIndexes command to a transponder, with no data bytes.
 */
package com.norrivia.waveflow.commands;

public class RequestGlobalReading extends CommandRequest {
	public RequestGlobalReading(String transponderId) {
		super(transponderId, Command.GlobalIndexes);
	}
}
