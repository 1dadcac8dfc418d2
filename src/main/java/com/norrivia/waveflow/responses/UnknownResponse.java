/*
 * Wraps a reply with no dedicated parser: it decodes nothing and appends the originating command
 * to the inherited string form.
 */
package com.norrivia.waveflow.responses;

import com.norrivia.waveflow.commands.Command;
import com.norvezo.waveport.radioexchange.Response;

public class UnknownResponse extends CommandResponse {
	public UnknownResponse(Command command, Response response) {
		super(command, response);
	}

	@Override
	public String toString() {
		return super.toString() + "\n Command: " + getCommand();
	}
}
