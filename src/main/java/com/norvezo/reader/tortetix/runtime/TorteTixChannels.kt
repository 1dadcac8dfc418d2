/*
 * Holds the queues that carry reading events between pipeline stages, with a suspending publish
 * and receive pair for each channel. Consumers take elements in FIFO order. A send suspends when a
 * bounded buffer is full, which holds the producer to the consumer's pace. A receive suspends
 * until an element arrives.
 */
package com.norvezo.reader.tortetix.runtime

import app.reading.event.BackgroundReadEvent
import app.reading.event.DirectSaveReadReceivedEvent
import meltafen.PartialReadReceivedEvent
import app.reading.event.ResponseReceivedEvent
import meltafen.ValidReadReceivedEvent
import kotlinx.coroutines.channels.Channel

/**
 * As a data class, equality and hashing compare the five channel references.
 */
internal data class TorteTixChannels(
    private val backgroundReadChannel: Channel<BackgroundReadEvent>,
    private val backgroundReadValidationChannel: Channel<ResponseReceivedEvent>,
    private val backgroundReadIoChannel: Channel<ValidReadReceivedEvent>,
    private val backgroundPartialReadIoChannel: Channel<PartialReadReceivedEvent>,
    private val directReadIoChannel: Channel<DirectSaveReadReceivedEvent>,
) {
    companion object {
        /**
         * Buffers hold 512 raw background events, 64 events each for the valid, partial and
         * direct-save IO queues, and no limit for validation events.
         */
        fun create(): TorteTixChannels =
            TorteTixChannels(
                backgroundReadChannel = Channel(512),
                backgroundReadValidationChannel = Channel(Channel.UNLIMITED),
                backgroundReadIoChannel = Channel(64),
                backgroundPartialReadIoChannel = Channel(64),
                directReadIoChannel = Channel(64),
            )
    }

    suspend fun publishBackgroundReadEvent(event: BackgroundReadEvent) {
        backgroundReadChannel.send(event)
    }

    suspend fun receiveBackgroundReadEvent(): BackgroundReadEvent =
        backgroundReadChannel.receive()

    /**
     * With an unlimited buffer, this send never suspends for capacity, so the validation queue
     * grows for as long as its consumer falls behind.
     */
    suspend fun publishReadValidationEvent(event: ResponseReceivedEvent) {
        backgroundReadValidationChannel.send(event)
    }

    suspend fun receiveReadValidationEvent(): ResponseReceivedEvent =
        backgroundReadValidationChannel.receive()

    suspend fun publishValidReadEvent(event: ValidReadReceivedEvent) {
        backgroundReadIoChannel.send(event)
    }

    suspend fun receiveValidReadEvent(): ValidReadReceivedEvent =
        backgroundReadIoChannel.receive()

    suspend fun publishPartialReadEvent(event: PartialReadReceivedEvent) {
        backgroundPartialReadIoChannel.send(event)
    }

    suspend fun receivePartialReadEvent(): PartialReadReceivedEvent =
        backgroundPartialReadIoChannel.receive()

    suspend fun publishDirectSaveReadEvent(event: DirectSaveReadReceivedEvent) {
        directReadIoChannel.send(event)
    }

    suspend fun receiveDirectReadEvent(): DirectSaveReadReceivedEvent =
        directReadIoChannel.receive()
}
