/*
 * Turns the izar SDK receiver's callbacks into one bounded channel of read items, which consumers
 * take through getItems. start stops any previous receiver and may wait before starting either the
 * RdcMotion or the standard receiver on the IO dispatcher, with this object as the callback. The
 * callbacks push frames, errors and StopSignal without suspending. receiver and running are shared
 * state that start and stop clear before tearing down, so isReceiving reports false during
 * teardown.
 */
package com.norvezo.reader.tortetix.readers.bridetra

import com.bridetra.metering.izar.module.readout.text.impl.Receiver
import com.bridetra.metering.izar.module.readout.text.impl.ReceiverRdcMotion
import com.norvezo.common.ReaderApplication
import com.norvezo.reader.tortetix.runtime.BackgroundDispatchers
import com.norvezo.reader.db.model.TransponderType
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** [BridetraReader2] backed by the izar receiver SDK. */
internal class SdkBackgroundIzarFrameIngress :
    BridetraReader2,
    Receiver.IReceiverCallback,
    com.bridetra.metering.izar.module.readout.text.impl.ReceiverRdcMotion.IReceiverCallback {

    companion object {
        /**
         * Once 4000 items are waiting unconsumed, onFrame drops new frames instead of blocking the
         * SDK callback.
         */
        private const val FRAME_BUFFER_CAPACITY: Int = 4000
        private const val RECEIVER_RESTART_DELAY_MS = 2_000L
        /**
         * If the last stop was under 3000 ms ago, start first waits RECEIVER_RESTART_DELAY_MS; for
         * example, a stop 1000 ms earlier still gives the full 2000 ms wait.
         */
        private const val MINIMUM_RECEIVER_RESTART_INTERVAL_MS = 3_000L
    }

    private val log: Logger = LoggerFactory.getLogger(SdkBackgroundIzarFrameIngress::class.java)
    /**
     * Typed Any because start can return either of two SDK receiver classes; it is null while
     * stopped.
     */
    private var receiver: Any? = null
    private var running = false
    private val frameChannel = Channel<BridetraReadItem>(capacity = FRAME_BUFFER_CAPACITY)
    /**
     * Set to the construction time, so a start within 3 s of creating this object also waits.
     */
    private var lastStoppedMillis = System.currentTimeMillis()

    override fun getItems(): ReceiveChannel<BridetraReadItem> = frameChannel

    override suspend fun start(address: String?, transponderType: TransponderType?) {
        // A null or blank address throws IllegalArgumentException before any receiver state
        // changes.
        require(!(address ?: "").isBlank()) { "Can not start izar receiver with no bluetooth address" }
        val oldReceiver = receiver
        receiver = null
        running = false
        stopReceiver(oldReceiver)
        // Waits whenever an old receiver existed, however long ago it started, or whenever the
        // last stop was recent.
        if (oldReceiver != null || System.currentTimeMillis() - lastStoppedMillis < MINIMUM_RECEIVER_RESTART_INTERVAL_MS) {
            delay(RECEIVER_RESTART_DELAY_MS)
        }
        receiver = startReceiver(address ?: "", transponderType)
        running = true
    }

    private suspend fun startReceiver(address: String, transponderType: TransponderType?): Any {
        // NonCancellable lets the SDK start call finish and return its receiver even if the caller
        // is cancelled meanwhile.
        return withContext(NonCancellable + BackgroundDispatchers.ioDispatcher) {
            val appContextClassLoader = ReaderApplication.getAppContext().classLoader
            // Sets the application's class loader on the IO thread before calling into the SDK.
            Thread.currentThread().contextClassLoader = appContextClassLoader

            when (transponderType) {
                TransponderType.BridetraRdcMotion -> ReceiverRdcMotion.start(address, this@SdkBackgroundIzarFrameIngress)
                else -> Receiver.start(address, this@SdkBackgroundIzarFrameIngress)
            }
        }
    }

    private suspend fun stopReceiver(iReceiver: Any?) {
        if (iReceiver == null) return

        // stop failures are caught and logged, so the caller continues and lastStoppedMillis is
        // still updated.
        val result = withContext(NonCancellable + BackgroundDispatchers.ioDispatcher) {
            runCatching {
                when (iReceiver) {
                    is com.bridetra.metering.izar.module.readout.text.impl.ReceiverRdcMotion -> iReceiver.stop()
                    is Receiver -> iReceiver.stop()
                }
            }
        }
        result.onFailure { throwable ->
            log.error("Error in izar library when calling stop: ", throwable)
        }
        lastStoppedMillis = System.currentTimeMillis()
    }

    override suspend fun stop() {
        val oldReceiver = receiver
        receiver = null
        running = false
        stopReceiver(oldReceiver)
    }

    /**
     * True only after start has finished and the held receiver itself reports isRunning.
     */
    override fun isReceiving(): Boolean {
        val iReceiver = receiver
        if (!running || iReceiver == null) return false
        return when (iReceiver) {
            is com.bridetra.metering.izar.module.readout.text.impl.ReceiverRdcMotion -> iReceiver.isRunning
            is Receiver -> iReceiver.isRunning
            else -> false
        }
    }

    /**
     * Does not suspend; it discards everything buffered at the moment, including errors and stop
     * signals.
     */
    override fun drainItems() {
        while (frameChannel.tryReceive().isSuccess) {
            // Discard pending frames.
        }
    }

    override fun onFrame(deviceId: String?, frame: String?) {
        // Callbacks with a null device id or null frame are ignored.
        if (deviceId == null || frame == null) return
        val sendResult = frameChannel.trySend(DeviceFrame(deviceId, frame))
        if (sendResult.isFailure) {
            log.warn("Background Bridetra frame channel buffer full")
        }
    }

    override fun onKeepAlive() {
        // Ignored.
    }

    /**
     * Uses trySend like onError, so when the buffer is full the item is not delivered.
     */
    override fun onConnectionClosed() {
        frameChannel.trySend(StopSignal)
    }

    override fun onError(e: Exception?) {
        if (e == null) return
        frameChannel.trySend(FrameError(e))
    }
}
