/*
 * Maps each abstract ReceiverDriver operation onto one ReceiverStatic call. The adapter holds no
 * fields, so every instance acts on the same ReceiverStatic state.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import com.bridetra.metering.izar.module.readout.text.impl.ReceiverStatic

/**
 * Delegates directly to the static ReceiverStatic facade.
 */
internal class ReceiverStaticAdapter : ReceiverDriver() {
    override fun startReceiver(mac: String) {
        ReceiverStatic.start(mac)
    }

    override fun stopReceiver() {
        ReceiverStatic.stop()
    }

    /**
     * The polled String is passed back unchanged, with no parsing here.
     */
    override fun pollReceiver(): String {
        return ReceiverStatic.pollFrames()
    }

    override fun getReceiverStatus(): String {
        return ReceiverStatic.getStatus()
    }
}
