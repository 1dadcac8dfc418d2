/*
 * Request for the ModuleType command to a transponder, with no data bytes.
 */
package com.norrivia.waveflow.commands;

public class RequestModuleType extends CommandRequest {

	public RequestModuleType(String transponderId) {
		super(transponderId, Command.ModuleType);
	}
}
