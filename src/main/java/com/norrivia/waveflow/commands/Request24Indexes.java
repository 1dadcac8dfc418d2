/*
 * Request for the Read24Indexes command to a transponder, with no data bytes.
 */
package com.norrivia.waveflow.commands;

public class Request24Indexes extends CommandRequest {

	public Request24Indexes(String transponderId) {
		super(transponderId, Command.Read24Indexes);
	}

}
