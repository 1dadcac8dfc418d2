/*
 * Holds the unbounded coroutine channels that carry map update work to the drive-by map's
 * consumers. They carry per-marker feature updates, whole-collection updates, transponder
 * connection events, and root meter ids whose duplicate-location lines need redrawing. Producers
 * call the overloaded trySend, which never suspends, and consumers collect the flows returned by
 * the consume functions. Message and CollectionMessage hold lambdas that the consumer runs against
 * its features, and they log any exception so a failing update does not end collection.
 */
package com.norvezo.reader.driveby.mvvm

import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.reader.db.model.TransponderType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.consumeAsFlow
import org.maplibre.geojson.Feature
import org.slf4j.LoggerFactory

class MapUpdateChannels {

    companion object {
        private val logger = LoggerFactory.getLogger(MapUpdateChannels::class.java)

        /**
         * On an unlimited channel, trySend fails only once the channel is closed. The failure is
         * logged with exceptionOrNull(), which holds the close cause if there was one.
         */
        private fun logSendFailure(result: ChannelResult<Unit>, updateType: String) {
            if (!result.isSuccess) {
                if (result.isFailure) {
                    logger.error("Error sending update for: $updateType", result.exceptionOrNull())
                } else {
                    logger.warn("Failed to send for: $updateType")
                }
            }
        }
    }

    private val messages = Channel<Message>(Channel.UNLIMITED)
    private val collectionMessages = Channel<CollectionMessage>(Channel.UNLIMITED)
    private val transponderConnectionEvents = Channel<TransponderConnectionEventMessage>(Channel.UNLIMITED)
    val duplicateLocationMetersLinesUiUpdateChannel = Channel<Int>(Channel.UNLIMITED)

    /**
     * consumeAsFlow gives a flow that can be collected only once, and it cancels the channel when
     * that collection ends. After that, later trySend calls on the channel fail.
     */
    fun consumeMessages() = messages.consumeAsFlow()
    fun consumeCollectionMessages() = collectionMessages.consumeAsFlow()
    fun consumeTransponderConnectionMessages() = transponderConnectionEvents.consumeAsFlow()

    /**
     * With logFailure left false, a failure shows only in the returned ChannelResult.
     */
    fun trySend(message: Message, logFailure: Boolean = false): ChannelResult<Unit> {
        val result = messages.trySend(message)
        if (logFailure) logSendFailure(result, "Marker Feature Update")
        return result
    }

    fun trySend(message: CollectionMessage, logFailure: Boolean = false): ChannelResult<Unit> {
        val result = collectionMessages.trySend(message)
        if (logFailure) logSendFailure(result, "Marker Collection Update")
        return result
    }

    fun trySend(
        message: TransponderConnectionEventMessage,
        logFailure: Boolean = false
    ): ChannelResult<Unit> {
        val result = transponderConnectionEvents.trySend(message)
        if (logFailure) logSendFailure(result, "Transponder Connection Events")
        return result
    }

    /**
     * delaySeconds is not acted on here; it appears only in the error log text.
     */
    data class Message(
        val mid: Int,
        val delaySeconds: Int = 0,
        val updateFeature: (Int, Feature) -> Unit
    ) {
        fun performFeatureUpdate(mid: Int, feature: Feature) {
            try {
                updateFeature(mid, feature)
            } catch (error: Exception) {
                logger.error(
                    "Error updating feature for mid: $mid, delay seconds: $delaySeconds",
                    error
                )
            }
        }
    }

    data class CollectionMessage(
        val updateCollection: (Map<Int, Feature>) -> Unit
    ) {
        fun performFeatureCollectionUpdate(featureCollection: Map<Int, Feature>) {
            try {
                updateCollection(featureCollection)
            } catch (error: Exception) {
                logger.error("Error performing generic feature collection scoped update", error)
            }
        }
    }

    data class TransponderConnectionEventMessage(
        val transponderType: TransponderType,
        val connected: WirelessReaderStatus
    )
}
