package com.norvezo.domain.wirelessreading

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A radio job whose progress can be observed through [progressChannel] and whose single final
 * result is delivered with [notifyResult] and awaited with [awaitResult].
 */
class RadioReadingJob {

    // Results are single use - the first completion or cancellation is final
    private val result = CompletableDeferred<RadioOperationResult>()

    // Guarantees ordering for progress, and provides delivery backpressure control
    private val _progressChannel = Channel<RadioProgressEvent>(Channel.BUFFERED)
    val progressChannel: ReceiveChannel<RadioProgressEvent> get() = _progressChannel

    /**
     * Never throws: cancellation, including cancellation of the waiting caller, becomes Cancelled,
     * and any other failure becomes Fatal with its message or an empty string.
     */
    suspend fun awaitResult(): RadioOperationResult = runCatching { result.await() }
        .getOrElse { throwable ->
            if (throwable is CancellationException) {
                RadioOperationResult.Cancelled
            } else {
                RadioOperationResult.Fatal(throwable.message ?: "")
            }
        }

    fun invokeOnCancellation(handler: () -> Unit) {
        // Runs the handler only when the result was cancelled, not when a result was delivered
        // normally.
        result.invokeOnCompletion { throwable ->
            if (throwable is CancellationException) {
                handler.invoke()
            }
        }
    }

    /**
     * Does not suspend. It returns false and drops the event if the buffer is full or the channel
     * is closed.
     */
    fun notifyProgress(event: RadioProgressEvent) = _progressChannel.trySend(event).isSuccess

    /**
     * Only the first accepted result closes the progress channel. Later calls return false.
     */
    fun notifyResult(result: RadioOperationResult) = this.result.complete(result).also { accepted ->
        if (accepted) _progressChannel.close()
    }

    fun cancel() {
        result.cancel()
        _progressChannel.close()
    }
}
