/*
 * Request for the ModuleFirmware command to a transponder, with no data bytes.
 */
package com.norrivia.waveflow.commands;

public class RequestFirmwareVersion extends CommandRequest {

	public RequestFirmwareVersion(String transponderId) {
		super(transponderId, Command.ModuleFirmware);
	}
}
