/*
 * Passes each ReceiverDriver operation straight to ReceiverRdcMotionStatic and returns its strings
 * unchanged. The class keeps no state, so every instance drives the same static receiver.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import com.bridetra.metering.izar.module.readout.text.impl.ReceiverRdcMotionStatic

class ReceiverRdcMotionControl : ReceiverDriver() {
	override fun getReceiverStatus(): String {
		return ReceiverRdcMotionStatic.getStatus()
	}

	override fun pollReceiver(): String {
		return ReceiverRdcMotionStatic.pollFrames()
	}

	override fun startReceiver(mac: String) {
		ReceiverRdcMotionStatic.start(mac)
	}

	override fun stopReceiver() {
		ReceiverRdcMotionStatic.stop()
	}
}
