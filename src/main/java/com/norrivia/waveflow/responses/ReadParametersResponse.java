/*
 * Decodes a read-parameters reply made of a count byte followed by that many entries, each an
 * identifier byte, a length byte and that many value bytes. Each entry becomes a Parameter through
 * the InternalParameter found for its identifier, and entries are kept in reply order.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norrivia.waveflow.parameters.InternalParameter;
import com.norrivia.waveflow.parameters.Parameter;
import com.norvezo.waveport.radioexchange.Response;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ReadParametersResponse extends CommandResponse {
	
	public ReadParametersResponse(Command command, Response response) {
		super(command, response);	
			
		ByteBuffer byteBuffer = payloadNoAppCode();
		// Read as unsigned, so up to 255 entries; a count of zero leaves the list empty.
		int numberOfParameters = byteBuffer.get() & 0xFF;
		for(int i = 0; i < numberOfParameters; i++) {
			int identifier = byteBuffer.get() & 0xFF;
			int length = byteBuffer.get() & 0xFF;
			byte[] valueBytes = new byte[length];
			byteBuffer.get(valueBytes);
			
			parameters.add(InternalParameter.getById(identifier).fromBytes(valueBytes));				
		}
	}

	
	private List<Parameter> parameters = new ArrayList<>();

	public List<Parameter> getParameters() {
		return parameters;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ReadParametersResponse{, parameters=");
		for(Parameter parameter: parameters) {
			sb.append(parameter);
			sb.append(", ");
		}
		sb.append("}");
		return sb.toString();
	}

}
