/*
 * Carries map marker updates from producers to the code that applies them through three unbounded
 * channels: per-feature Message lambdas, whole-collection CollectionMessage lambdas, and
 * transponder connection status events. Producers call the matching trySend overload, which never
 * suspends because every buffer is unlimited. A consumer takes each stream once as a Flow through
 * the consume functions. The perform wrappers run the update lambdas and log any exception instead
 * of letting it reach their caller.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.reader.db.model.TransponderType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import org.maplibre.geojson.Feature
import org.slf4j.LoggerFactory

class SelnoTecManager2 {
    private val messages = Channel<Message>(Channel.UNLIMITED)
    private val collectionMessages = Channel<CollectionMessage>(Channel.UNLIMITED)

    private val transponderConnectionMessages = Channel<TransponderConnectionEventMessage>(Channel.UNLIMITED)
    /**
     * Public channel with no send or consume wrapper, so callers send to and receive from it
     * directly.
     */
    val duplicateLocationMetersLinesUiUpdateChannel = Channel<Int>(Channel.UNLIMITED)

    /**
     * On an unlimited channel this fails only once the channel is closed or cancelled, for example
     * after the collector of consumeMessages is cancelled.
     */
    fun trySend(message: Message, logResult: Boolean = false): ChannelResult<Unit> =
        messages.trySend(message).also { result ->
            if (logResult) logSendResult(result, "Marker Feature Update")
        }

    fun trySend(message: CollectionMessage, logResult: Boolean = false): ChannelResult<Unit> =
        collectionMessages.trySend(message).also { result ->
            if (logResult) logSendResult(result, "Marker Collection Update")
        }

    fun trySend(
        message: TransponderConnectionEventMessage,
        logResult: Boolean = false
    ): ChannelResult<Unit> = transponderConnectionMessages.trySend(message).also { result ->
        if (logResult) logSendResult(result, "Transponder Connection Events")
    }

    /**
     * consumeAsFlow can be collected only once, and a second collect throws IllegalStateException.
     * Cancelling that collection cancels the channel, so later trySend calls on it fail.
     */
    fun consumeCollectionMessages(): Flow<CollectionMessage> = collectionMessages.consumeAsFlow()

    fun consumeMessages(): Flow<Message> = messages.consumeAsFlow()

    fun consumeTransponderConnectionMessages(): Flow<TransponderConnectionEventMessage> = transponderConnectionMessages.consumeAsFlow()

    data class TransponderConnectionEventMessage(
        val transponderType: TransponderType,
        val connected: WirelessReaderStatus
    )

    data class Message(
        val mid: Int,
        val delaySeconds: Int = 0,
        val updateFeature: (mid: Int, feature: Feature) -> Unit
    ) {
        // The update receives the mid argument, not the mid field. The log line prints that
        // argument together with this message's delaySeconds.
        fun performFeatureUpdate(mid: Int, feature: Feature) {
            try {
                updateFeature(mid, feature)
            } catch (e: Exception) {
                logger.error("Error updating feature for mid: $mid, delay seconds: $delaySeconds", e)
            }
        }
    }

    /**
     * Update applied to the whole feature collection at once.
     */
    data class CollectionMessage(
        val updateCollection: (featureCollection: MutableMap<Int, Feature>) -> Unit
    ) {
        /**
         * Runs the lambda directly on the map it is given, so any change it makes is visible to
         * the map's owner.
         */
        fun performFeatureCollectionUpdate(featureCollection: MutableMap<Int, Feature>) {
            try {
                updateCollection(featureCollection)
            } catch (e: Exception) {
                logger.error("Error performing generic feature collection scoped update", e)
            }
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(SelnoTecManager2::class.java)

        /**
         * Success is not logged. A failed send is logged as an error, with exceptionOrNull as its
         * cause; that cause is null when the channel was closed without one.
         */
        private fun logSendResult(result: ChannelResult<Unit>, updateName: String) {
            if (!result.isSuccess && !result.isFailure) {
                logger.warn("Failed to send for: $updateName")
            } else if (result.isFailure) {
                logger.error("Error sending update for: $updateName", result.exceptionOrNull())
            }
        }
    }
}
