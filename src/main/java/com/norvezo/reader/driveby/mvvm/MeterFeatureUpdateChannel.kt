package com.norvezo.reader.driveby.mvvm

import com.mapbox.geojson.Feature
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.reader.db.model.TransponderType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import org.slf4j.LoggerFactory

/**
 * A shared channel for processing marker updates as soon as they come in.
 * All updates are sent to the channel then consumed by the [consumeMessages] Flow, which
 * performs all the marker update magic.  This utility allows updates
 * to the metersFeatureCollection to all occur in one spot.
 */
class MeterFeatureUpdateChannel {

  // a Channel that we can send messages to for processing
  private val markerUpdateChannel = Channel<Message>(capacity = Channel.UNLIMITED)
  /**
   * Unlimited capacity means trySend never fails for lack of space. A send fails only once the
   * channel is closed or cancelled.
   */
  private val featureCollectionUpdateChannel =
    Channel<CollectionMessage>(capacity = Channel.UNLIMITED)
  private val transponderConnectionEventChannel =
    Channel<TransponderConnectionEventMessage>(capacity = Channel.UNLIMITED)
  
  /**
   * Public so the UI side can consume it directly. Like the other channels, it is unbounded, so
   * senders never wait.
   */
  val duplicateLocationMetersLinesUiUpdateChannel = Channel<Int>(capacity = Channel.UNLIMITED)

  /**
   * Sends a Message to the [markerUpdateChannel] for processing asynchronously.
   * Callers of trySend can ignore the result of the call.  When [logOnFailure] is set, it will
   * log any error or failure that occurs while sending.
   * @param message Represents an update to a marker object.
   * @param logOnFailure Whether a failed send should be logged
   * @return Returns a result useful in evaluating the result of  the call to send.
   */
  fun trySend(message: Message, logOnFailure: Boolean = false): ChannelResult<Unit?> {
    // Non-suspending, so this is callable from any thread or non-coroutine code. A failed result
    // means the consumer is gone and the message is dropped.
    val result = markerUpdateChannel.trySend(message)
    if (logOnFailure) {
      logChannelResult(result, "Marker Feature Update")
    }
    return result
  }

  /**
   * Send an update using a [CollectionMessage]
   * @see trySend
   */
  fun trySend(message: CollectionMessage, logOnFailure: Boolean = false): ChannelResult<Unit?> {
    val result = featureCollectionUpdateChannel.trySend(message)
    if (logOnFailure) {
      logChannelResult(result, "Marker Collection Update")
    }
    return result
  }
  
  fun trySend(message: TransponderConnectionEventMessage, logOnFailure: Boolean = false): ChannelResult<Unit?> {
    val result = transponderConnectionEventChannel.trySend(message)
    if (logOnFailure) {
      logChannelResult(resultOfSend = result, channelName = "Transponder Connection Events")
    }
    return result
  }

  /**
   * A failed result from a closed channel may carry no cause, in which case exceptionOrNull() logs
   * a null throwable.
   */
  private fun logChannelResult(resultOfSend: ChannelResult<Any?>, channelName: String) {
    if (resultOfSend.isSuccess) {
      return
    } else if (resultOfSend.isFailure) {
      log.error("Error sending update for: $channelName", resultOfSend.exceptionOrNull())
    } else {
      log.warn("Failed to send for: $channelName")
    }
  }

  /**
   * Returns a Flow associated with the [markerUpdateChannel]
   */
  fun consumeMessages() = markerUpdateChannel.consumeAsFlow()

  /**
   * A consumeAsFlow flow can be collected only once; a second collection throws
   * IllegalStateException. Cancelling the collector cancels the channel, and later sends then
   * fail.
   */
  fun consumeCollectionMessages() = featureCollectionUpdateChannel.consumeAsFlow()
  
  fun consumeTransponderConnectionMessages() = transponderConnectionEventChannel.consumeAsFlow()

  /**
   * A message sent to the message queue
   * Each flow collection will run on its own and is able to make atomic changes to the feature
   * collection
   *
   * Note! that here, it is important that we send here the meter id and the feature (changes to the feature, respectively)
   * since these MUST be thread safe--meaning, you can only refer to the updateFeature parameters inside 
   * updateFeature.
   * @param mid The meter id to which this feature marks
   * @param delaySeconds A delay in seconds associated with this update
   * @param updateFeature A lambda with the mid, and an instance of the feature (provided by the [consumeMessages] Flow) to
   * perform the marker update operation, or a marker creation operation
   */
  data class Message(
    val mid: Int,
    val delaySeconds: Int = 0,
    private val updateFeature: (mid: Int, feature: Feature) -> Unit
  ) {
    
    // Exceptions are caught here so one bad update cannot end the collector and stop every later
    // marker update.
    fun performFeatureUpdate(mid: Int, feature: Feature) {
      try {
        updateFeature(mid, feature)
      } catch (ex: Exception) {
        log.error("Error updating feature for mid: $mid, delay seconds: $delaySeconds", ex)
      }
    }
  }

  /**
   * Changes touching the whole map go through their own channel, so they run apart from per-marker
   * Message processing.
   */
  data class CollectionMessage(private val updateCollection: (featureCollection: FeatureCollectionType) -> Unit) {

    fun performFeatureCollectionUpdate(
      featureCollection: FeatureCollectionType
    ) {
      try {
        updateCollection(featureCollection)
      } catch (ex: Exception) {
        log.error("Error performing generic feature collection scoped update", ex)
      }
    }
  }
  
  /**
   * Only data is carried, with no lambda, so equality and logging compare the type and status.
   */
  data class TransponderConnectionEventMessage(
    val transponderType: TransponderType,
    val connected: WirelessReaderStatus,
  )
  
  companion object {
    private val log = LoggerFactory.getLogger(MeterFeatureUpdateChannel::class.java)
  }
}
