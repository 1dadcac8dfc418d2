/*
 * Lists the commands, each with the byte code sent in a request and the byte code expected back in
 * its response, and finds a command from either code.
 */
package com.norrivia.waveflow.commands;

import android.util.SparseArray;

public enum Command {
	RequestParameters(0x01, 0x90),
	CurrentReading(0x01, 0x81),
	WriteCurrentReading(0x02, 0x82),
	Read24Indexes(0x03, 0x83),
	GlobalIndexes(0x05, 0x85),
	ExtendedIndexes(0x06, 0x86),
	Leakage(0x04, 0x84),
	Backflow(0x08, 0x88),
	ExtendedDataLogging(0x09, 0x89),
	RestartDataLogging(0x0A, 0x8A),
	ReadInternalParametersNew(0x18, 0x98),
	ReadInternalParametersOld(0x10, 0x90),
	WriteInternalParametersOld(0x11, 0x91),
	WriteDateTime(0x13, 0x93),
	ModuleType(0x20, 0xA0),
	ModuleFirmware(0x28, 0xA8),
	PulseWeight(0xA3, 0xA3),
	DateTime(0x12, 0x92);

	/**
	 * Filled once at class load; where two constants share a code, the one declared later wins,
	 * e.g. RequestParameters and CurrentReading both use request 0x01, so fromRequestCode(0x01)
	 * gives CurrentReading.
	 */
	private static final SparseArray<Command> requestCodeToArray = new SparseArray<Command>();
	private static final SparseArray<Command> responseCodeToArray = new SparseArray<Command>();

	static {
		for (Command cmd : Command.values()) {
			requestCodeToArray.put(cmd.getRequestCode(), cmd);
			responseCodeToArray.put(cmd.getResponseType(), cmd);
		}
	}

	private final byte requestType;
	private final byte responseType;

	Command(int request, int response) {
		// Codes above 0x7F become negative bytes, e.g. 0x81 becomes -127; the lookups widen both
		// stored and queried bytes to int the same way, so they still match.
		requestType = (byte) request;
		responseType = (byte) response;
	}

	/**
	 * SparseArray.get yields null when no command has this code.
	 */
	public static Command fromRequestCode(byte requestCode) {
		return requestCodeToArray.get(requestCode);
	}

	public static Command fromResponseCode(byte requestCode) {
		return responseCodeToArray.get(requestCode);
	}

	public byte getRequestCode() {
		return requestType;
	}

	public byte getResponseType() {
		return responseType;
	}
}
