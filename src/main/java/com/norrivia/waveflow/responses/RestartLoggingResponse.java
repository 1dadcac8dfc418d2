/*
 * Reads the single byte that follows the application code in a restart-logging reply and keeps it
 * as returnStatus without interpreting it.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;

public class RestartLoggingResponse extends CommandResponse {
	public RestartLoggingResponse(Command command, Response response) {
		super(command, response);

		ByteBuffer byteBuffer = payloadNoAppCode();
		returnStatus = byteBuffer.get();
	}

	final byte returnStatus;

	@Override
	public String toString() {
		return "RestartLoggingResponse{" +
				"returnStatus=" + returnStatus +
				"} " + super.toString();
	}
}
