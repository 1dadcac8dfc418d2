/*
 * Request for the Leakage command to a transponder, with no data bytes.
 */
package com.norrivia.waveflow.commands;

public class RequestLeaks extends CommandRequest {
	public RequestLeaks(String transponderId) {
		super(transponderId, Command.Leakage);
	}
}
