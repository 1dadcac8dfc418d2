/*
 * Request that writes internal parameter values to a transponder with WriteInternalParametersOld,
 * building its data bytes from the parameter list rather than from constructor bytes.
 */
package com.norrivia.waveflow.commands;

import com.norrivia.waveflow.parameters.Parameter;

import java.nio.ByteBuffer;

public class RequestWriteParameters extends CommandRequest {
	private final Parameter[] parameters;

	public RequestWriteParameters(String transponderId, Parameter... parameters) {
		super(transponderId, Command.WriteInternalParametersOld);
		this.parameters = parameters;
	}

	/**
	 * The buffer holds a count byte plus three bytes per parameter (id, size, data), so each
	 * parameter's data must be exactly one byte: longer data overflows the buffer, and shorter
	 * data leaves zero bytes at the end that are still sent.
	 */
	@Override
	public String getCommandString(Command command, byte... data) {
		ByteBuffer buffer = ByteBuffer.allocate(1 + parameters.length * 3);
		buffer.put((byte)parameters.length);
		for (Parameter param : parameters) {
			buffer.put((byte) param.getInternalParameter().getId());
			buffer.put((byte) param.getInternalParameter().getSize());
			buffer.put(param.getData());
		}
		return super.getCommandString(command, buffer.array());
	}
}
