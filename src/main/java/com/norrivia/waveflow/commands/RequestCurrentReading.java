/*
 * Request for the CurrentReading command to a transponder, with no data bytes.
 */
package com.norrivia.waveflow.commands;

public class RequestCurrentReading extends CommandRequest {
	public RequestCurrentReading(String transponderId) {
		super(transponderId, Command.CurrentReading);
	}
}
