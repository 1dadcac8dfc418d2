/*
 * Request for the DateTime command to a transponder, with no data bytes.
 */
package com.norrivia.waveflow.commands;

public class RequestDateTime extends CommandRequest {
	public RequestDateTime(String transponderId) {
		super(transponderId, Command.DateTime);
	}
}
