/*
 * Decodes a write-parameters reply made of a count byte, then one identifier byte and one status
 * byte per parameter. Each status is stored as true only when it equals 0x00, keyed by the
 * InternalParameter found for the identifier.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norrivia.waveflow.parameters.InternalParameter;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;
import java.util.EnumMap;
import java.util.Map;

public class WriteParametersResponse extends CommandResponse {
	
	public WriteParametersResponse(Command command, Response response) {
		super(command, response);			
			
		ByteBuffer byteBuffer = payloadNoAppCode();
		written = byteBuffer.get() & 0xFF;
		for(int i = 0; i < written; i++) {
			int identifier = byteBuffer.get() & 0xFF;
			int writeStatus = byteBuffer.get() & 0xFF;
			writeStatuses.put(InternalParameter.getById(identifier), writeStatus == 0x00);
		}
	}

	/**
	 * EnumMap iterates in enum declaration order, and a repeated identifier overwrites the earlier
	 * status.
	 */
	private Map<InternalParameter, Boolean> writeStatuses = new EnumMap<>(InternalParameter.class);
	private final int written;

	@Override
	public String toString() {
		return "WriteParametersResponse{" +
				"written=" + written +
				", writeStatuses=" + writeStatuses +
				"} " + super.toString();
	}
}
