/*
 * Request for the ExtendedIndexes command to a transponder, with no data bytes.
 */
package com.norrivia.waveflow.commands;

public class RequestExtendedReading extends CommandRequest {

	public RequestExtendedReading(String transponderId) {
		super(transponderId, Command.ExtendedIndexes);
	}
}
