/*
 * Forwards each start, stop, status and poll call from the spy receiver contract unchanged to the
 * static RDC Motion receiver.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import com.bridetra.metering.izar.module.readout.text.impl.ReceiverRdcMotionStatic

class ReceiverRdcMotionSource : SpyReceiver() {

    override fun startReceiver(mac: String) {
        ReceiverRdcMotionStatic.start(mac)
    }

    override fun stopReceiver() {
        ReceiverRdcMotionStatic.stop()
    }

    override fun getReceiverStatus(): String =
        ReceiverRdcMotionStatic.getStatus()

    override fun pollReceiver(): String =
        ReceiverRdcMotionStatic.pollFrames()
}
