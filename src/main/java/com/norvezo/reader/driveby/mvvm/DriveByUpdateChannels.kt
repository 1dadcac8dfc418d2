/*
 * Holds four unbounded channels that carry map and transponder updates from producers to
 * collectors. Producers call the typed trySend overloads, which route each message to its channel
 * and can log failed sends. Collectors read the three private channels through the consume flows.
 * Feature and collection messages carry callbacks that the consumer runs against the map features,
 * with exceptions logged rather than thrown.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.reader.db.model.TransponderType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.consumeAsFlow
import org.maplibre.geojson.Feature
import org.slf4j.LoggerFactory

class DriveByUpdateChannels {
    /**
     * With unlimited capacity, trySend never fails because a channel is full; it fails only once
     * the channel is closed or cancelled.
     */
    private val messageChannel = Channel<Message>(Channel.UNLIMITED)
    private val collectionChannel = Channel<CollectionMessage>(Channel.UNLIMITED)
    private val transponderChannel = Channel<TransponderConnectionEventMessage>(Channel.UNLIMITED)
    internal val duplicateLocationMetersLinesUiUpdateChannel = Channel<Int>(Channel.UNLIMITED)

    data class Message(
        val mid: Int,
        val delaySeconds: Int = 0,
        val updateFeature: (mid: Int, feature: Feature) -> Unit
    ) {
        // Catches and logs any exception from the callback, so one bad update does not end the
        // consumer's collection loop; the log uses the mid passed in.
        fun performFeatureUpdate(mid: Int, feature: Feature) {
            with(this) {
                try {
                    updateFeature(mid, feature)
                } catch (e: Exception) {
                    logger.error("Error updating feature for mid: $mid, delay seconds: $delaySeconds", e)
                }
            }
        }
    }

    data class CollectionMessage(
        val updateCollection: (MutableMap<Int, Feature>) -> Unit
    ) {
        /**
         * Gives the callback the caller's mutable map, so it can add, replace or remove features
         * in place; any exception is logged and swallowed.
         */
        fun performFeatureCollectionUpdate(featureCollection: MutableMap<Int, Feature>) {
            with(this) {
                try {
                    updateCollection(featureCollection)
                } catch (e: Exception) {
                    logger.error("Error performing generic feature collection scoped update", e)
                }
            }
        }

    }

    data class TransponderConnectionEventMessage(
        val transponderType: TransponderType,
        val connected: WirelessReaderStatus
    )

    /**
     * Returns the ChannelResult, so callers can check the outcome even when logging is off.
     */
    fun trySend(message: CollectionMessage, logResult: Boolean = false) = collectionChannel.trySend(message).apply {
        if (logResult) {
            logSendResult(this, "Marker Collection Update")
        }
    }

    fun trySend(message: Message, logResult: Boolean = false) = messageChannel.trySend(message).apply {
        if (logResult) {
            logSendResult(this, "Marker Feature Update")
        }
    }

    fun trySend(message: TransponderConnectionEventMessage, logResult: Boolean = false) = transponderChannel.trySend(message).apply {
        if (logResult) {
            logSendResult(this, "Transponder Connection Events")
        }
    }

    /**
     * Logs only unsuccessful sends, with the close cause from exceptionOrNull when one exists.
     */
    private fun logSendResult(result: ChannelResult<Unit>, source: String) {
        if (!result.isSuccess) {
            if (result.isFailure) {
                logger.error("Error sending update for: $source", result.exceptionOrNull())
            } else {
                logger.warn("Failed to send for: $source")
            }
        }
    }

    /**
     * Each of these flows can be collected only once; when collection ends, the channel is
     * cancelled and later sends to it fail.
     */
    fun consumeCollectionMessages() = collectionChannel.consumeAsFlow()

    fun consumeMessages() = messageChannel.consumeAsFlow()

    fun consumeTransponderConnectionMessages() = transponderChannel.consumeAsFlow()

    /**
     * Exposes the raw channel, so sends to it skip the trySend overloads and their logging.
     */
    fun getDuplicateLocationMetersLinesUiUpdateChannel(): Channel<Int> {
        return duplicateLocationMetersLinesUiUpdateChannel
    }

    companion object {
        private val logger = LoggerFactory.getLogger(DriveByUpdateChannels::class.java)
    }
}
