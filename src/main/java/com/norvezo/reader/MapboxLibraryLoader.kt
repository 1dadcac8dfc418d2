/*
 * Sets up Mapbox once per process. Its native libraries are loaded through ReLinker, with
 * ReLinker's messages sent to this logger. It then creates the Mapbox instance with the app
 * context and tries to turn off the telemetry session.
 */
package com.norvezo.reader

import com.getkeepsafe.relinker.ReLinker
import com.mapbox.mapboxsdk.LibraryLoader
import com.mapbox.mapboxsdk.Mapbox
import com.norvezo.common.ReaderApplication
import com.norvezo.reader.driveby.ui.MapConstants

import java.util.concurrent.atomic.AtomicBoolean

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object MapboxLibraryLoader: LibraryLoader() {
    val log: Logger = LoggerFactory.getLogger(this::class.java)

    private val isLoaded = AtomicBoolean(false)

    override fun load(name: String) {
        ReLinker.log { s -> log.info(s) }
            .loadLibrary(ReaderApplication.getAppContext(), name)
    }

    fun ensureLibraryAndInstanceLoaded() {
        // compareAndSet lets only the first caller run setup. Later or concurrent callers return
        // at once, even if setup is still running.
        if (isLoaded.compareAndSet(false, true)) {
            setLibraryLoader(this)
            Mapbox.getInstance(ReaderApplication.getAppContext(), MapConstants.MAPBOX_ACCESS_TOKEN)
            // A telemetry failure is logged rather than thrown, so setup still counts as done.
            runCatching {
                Mapbox.getTelemetry()?.disableTelemetrySession()
            }.onFailure { e ->
                log.error("Error disabling telemetry on mapbox. This should not be running anyway as long as the access token is invalid", e)
            }
        }
    }
}
