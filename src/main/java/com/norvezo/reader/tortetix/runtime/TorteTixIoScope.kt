/*
 * Gives I/O code one handle for launching coroutines and for exchanging read events. Background
 * reads go out through publishBack, while direct-save, partial and valid reads come in through the
 * three receive methods. Every channel call forwards unchanged to TorteTixChannels, so any
 * buffering or waiting is decided there.
 */
package com.norvezo.reader.tortetix.runtime

import app.reading.event.BackgroundReadEvent
import app.reading.event.DirectSaveReadReceivedEvent
import meltafen.PartialReadReceivedEvent
import meltafen.ValidReadReceivedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches I/O work on its own coroutine scope.
 * Channel operations delegate to [TorteTixChannels].
 */
internal class TorteTixIoScope(
    private val coroutineScope: CoroutineScope,
    private val torteTixChannels: TorteTixChannels
) {

    /**
     * The block runs with this object as its receiver, so it can call publishBack and the receive
     * methods directly. The returned Job is a child of the injected scope and is cancelled when
     * that scope is cancelled.
     */
    @Suppress("unused")
    fun launchIo(block: suspend TorteTixIoScope.() -> Unit): Job =
        coroutineScope.launch { block(this@TorteTixIoScope) }

    suspend fun publishBack(read: BackgroundReadEvent) {
        torteTixChannels.publishBackgroundReadEvent(read)
    }

    suspend fun receiveDirectRead(): DirectSaveReadReceivedEvent =
        torteTixChannels.receiveDirectReadEvent()

    suspend fun receivePartialRead(): PartialReadReceivedEvent =
        torteTixChannels.receivePartialReadEvent()

    suspend fun receiveValidRead(): ValidReadReceivedEvent =
        torteTixChannels.receiveValidReadEvent()
}
