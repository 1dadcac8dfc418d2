/*
 * Maps each SpyReceiver operation the looper drives onto one matching ReceiverStatic call.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import com.bridetra.metering.izar.module.readout.text.impl.ReceiverStatic

class LegacyReceiver: SpyReceiver() {
    override fun getReceiverStatus(): String {
        return ReceiverStatic.getStatus()
    }

    override fun pollReceiver(): String {
        return ReceiverStatic.pollFrames()
    }

    override fun startReceiver(mac: String) {
        ReceiverStatic.start(mac)
    }

    override fun stopReceiver() {
        ReceiverStatic.stop()
    }
}
