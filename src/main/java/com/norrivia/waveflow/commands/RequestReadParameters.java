/*
 * Request that reads chosen internal parameters from a transponder with ReadInternalParametersOld,
 * building its data bytes from the parameter list rather than from constructor bytes.
 */
package com.norrivia.waveflow.commands;

import com.norrivia.waveflow.parameters.InternalParameter;

import java.nio.ByteBuffer;

public class RequestReadParameters extends CommandRequest {
	private final InternalParameter[] parameters;

	public RequestReadParameters(String transponderId, InternalParameter... parameters) {
		super(transponderId, Command.ReadInternalParametersOld);
		this.parameters = parameters;
	}

	/**
	 * Ignores the data argument and sends a count byte followed by an id byte and a size byte for
	 * each parameter; e.g. two parameters give five bytes. The count is cast to a byte, so it is
	 * only right for fewer than 256 parameters.
	 */
	@Override
	public String getCommandString(Command command, byte... data) {
		ByteBuffer buffer = ByteBuffer.allocate(1 + parameters.length * 2);
		buffer.put((byte)parameters.length);
		for (InternalParameter parameter : parameters) {
			buffer.put((byte) parameter.getId());
			buffer.put((byte) parameter.getSize());
		}
		return super.getCommandString(command, buffer.array());
	}
}
