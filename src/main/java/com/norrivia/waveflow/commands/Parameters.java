/*
 * Names seven device parameters, each pairing an id code with a size, and every size here is one.
 */
package com.norrivia.waveflow.commands;

public enum Parameters {
	OperationMode(0x01, 0x01),
	WakeUpSystemStatusWord(0x02,0x01),
	DefaultWakeUpPeriod(0x03, 0x01),
	StartTimeFirstWindow(0x04, 0x01),
	WakeUpPeriodFirstWindow(0x05, 0x01),
	StartTimeSecondWindow(0x06, 0x01),
	WakeUpPeriodSecondWindow(0x07, 0x01);

	Parameters(int code, int size) {
		this.value = code;
		this.size = size;
	}

	private int value;
	private int size;
}
