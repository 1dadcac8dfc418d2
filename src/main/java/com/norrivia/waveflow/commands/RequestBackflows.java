/*
 * Request for the Backflow command to a transponder, with no data bytes.
 */
package com.norrivia.waveflow.commands;

public class RequestBackflows extends CommandRequest {
	public RequestBackflows(String transponderId) {
		super(transponderId, Command.Backflow);
	}

}
