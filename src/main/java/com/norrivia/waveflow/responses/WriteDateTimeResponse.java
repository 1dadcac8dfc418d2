/*
 * Reads the first byte after the application code of a write-date-time reply; 0x00 counts as
 * success and any other value as failure.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;

public class WriteDateTimeResponse extends CommandResponse { 

	public WriteDateTimeResponse(Command command, Response response) {
		super(command, response);
		
		ByteBuffer byteBuffer = payloadNoAppCode();
		successful = byteBuffer.get() == 0x00;
	}
	
	public boolean isSuccessful() {
		return successful;
	}

	public boolean successful;

	@Override
	public String toString() {
		return "WriteDateTimeResponse{" +
				"successful=" + successful +
				"} " + super.toString();
	}
}
