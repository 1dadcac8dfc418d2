/*
 * Wraps one Waveport link so that callers can open it for a device, send command requests and get
 * parsed responses back. Each request becomes a Waveport Request built from its transponder id and
 * command, is sent with doRequest, and the reply is turned into a CommandResponse. connect must
 * succeed before doExchange or doMultipleExchanges, since both throw while the link is not open.
 */
package com.norrivia.waveflow;

import com.norrivia.waveflow.commands.CommandRequest;
import com.norrivia.waveflow.responses.CommandResponse;
import com.norvezo.waveport.Waveport;
import com.norvezo.waveport.radioexchange.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WaveflowApi {

	private static final Logger log = LoggerFactory.getLogger(WaveflowApi.class);
	private Waveport wavePortProtocol;

	/**
	 * Copies only the transponder id and the command of the request into a new Waveport Request.
	 */
	private Request fromCommandRequest(CommandRequest commandRequest) {
		return Request.newInstance(commandRequest.getTransponderId(), commandRequest.getCommand());
	}

	public WaveflowApi() {
		wavePortProtocol = new Waveport();
	}

	/**
	 * If the link is already open, this returns without setting the MAC address, so connecting to
	 * a second device keeps the first link.
	 */
	public void connect(String deviceId) throws IOException {
		if (wavePortProtocol.isOpen()) {
			log.info("Already open");
			return;
		}

		wavePortProtocol.setMacAddress(deviceId);
		wavePortProtocol.open();
	}

	public void disconnect() throws IOException {
		wavePortProtocol.close();
	}

	public CommandResponse doExchange(CommandRequest commandRequest) throws Exception {
		if (wavePortProtocol == null || !wavePortProtocol.isOpen()) {
			throw new Exception("Waveport protocol not active");
		}

		return CommandResponse.fromResponse(wavePortProtocol.doRequest(fromCommandRequest(commandRequest)));
	}

	/**
	 * Requests are sent one at a time in argument order; if one throws, the loop stops and the
	 * responses already collected are not returned.
	 */
	public List<CommandResponse> doMultipleExchanges(CommandRequest... commandRequests) throws Exception {
		if (wavePortProtocol == null || !wavePortProtocol.isOpen()) {
			throw new Exception("Waveport protocol not active");
		}

		List<CommandResponse> list = new ArrayList<>();
		for (CommandRequest commandRequest : commandRequests) {
			list.add(CommandResponse.fromResponse(wavePortProtocol.doRequest(fromCommandRequest(commandRequest))));
		}
		return list;
	}

	public boolean isOpen() {
		return wavePortProtocol.isOpen();
	}

	public void setTimeout(byte timeout) {
		wavePortProtocol.setTimeout(timeout);
	}
}
