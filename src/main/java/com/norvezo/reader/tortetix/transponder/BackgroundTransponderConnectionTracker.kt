/*
 * Reports each transponder reader's connection state to a BgrDispatch in three ways: once right
 * away on start, from a worker loop while running, and from LiveData observers as statuses change.
 * The running flag guards start, so a second start before stop does nothing. Observer registration
 * and removal are both posted to the main looper, so the registrations list is only touched there.
 */
package com.norvezo.reader.tortetix.transponder

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import background.reading.TorteTixStartupContext
import background.reading.BackgroundTransponderConnectionReader
import com.norvezo.common.reading.core.WirelessReaderStatus
import com.norvezo.reader.tortetix.runtime.BgrDispatch
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class BackgroundTransponderConnectionTracker private constructor(
    private val transponderConnectionReaders: List<BackgroundTransponderConnectionReader>
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Pairs each LiveData with the observer added to it, so stop removes exactly what start
     * registered.
     */
    private val registrations = mutableListOf<ObserverRegistration>()

    /**
     * Volatile so the false written by stop is seen by the worker loop, which reads it on each
     * pass.
     */
    @Volatile
    private var running = false

    private var workerJob: Job? = null

    fun start(bgrDispatch: BgrDispatch) {
        if (running) {
            return
        }

        running = true
        transponderConnectionReaders.forEach { reader ->
            bgrDispatch.dispatchTransponderConnection(reader.toConnectionState(reader.connectionStatus()))
        }

        // Poll the connection state once per second until stopped.
        workerJob = bgrDispatch.launchWorker {
            while (running) {
                delay(1000.milliseconds)
                refreshConnections(bgrDispatch)
            }
        }

        // observeForever must run on the main thread, hence the post; readers without LiveData get
        // updates only from polling.
        mainHandler.post {
            transponderConnectionReaders.forEach { reader ->
                if (reader.readerStatusLiveData != null) {
                    val observer = StatusObserver(bgrDispatch, reader)
                    reader.readerStatusLiveData?.observeForever(observer)
                    registrations += ObserverRegistration(reader.readerStatusLiveData!!, observer)
                }
            }
        }
    }

    fun stop() {
        // Cleared before cancelling so the loop also ends at its next check.
        running = false
        workerJob?.cancel()
        workerJob = null
        mainHandler.post {
            registrations.forEach { registration ->
                registration.liveData.removeObserver(registration.observer)
            }
            registrations.clear()
        }
    }

    private fun refreshConnections(bgrDispatch: BgrDispatch) {
        transponderConnectionReaders.forEach { reader ->
            bgrDispatch.dispatchTransponderConnection(reader.toConnectionState(reader.connectionStatus()))
        }
    }

    private data class ObserverRegistration(
        val liveData: LiveData<WirelessReaderStatus>,
        val observer: Observer<WirelessReaderStatus>
    )

    companion object {
        fun create(startupContext: TorteTixStartupContext): BackgroundTransponderConnectionTracker {
            return BackgroundTransponderConnectionTracker(startupContext.transponderConnectionReaders)
        }
    }
}
