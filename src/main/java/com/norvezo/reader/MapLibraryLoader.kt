/*
 * Registers itself as MapLibre's native library loader and creates the MapLibre instance, so
 * native library loads go through ReLinker with ReLinker's log lines sent to the class logger.
 */
package com.norvezo.reader

import com.getkeepsafe.relinker.ReLinker
import com.norvezo.common.ReaderApplication
import java.util.concurrent.atomic.AtomicBoolean
import org.maplibre.android.LibraryLoader
import org.maplibre.android.MapLibre
import org.slf4j.Logger
import org.slf4j.LoggerFactory

// Loads the map's native library through ReLinker
object MapLibraryLoader: LibraryLoader() {
    val log: Logger = LoggerFactory.getLogger(MapLibraryLoader::class.java)
    private val libraryLoaded = AtomicBoolean(false)

    fun ensureLibraryAndInstanceLoaded() {
        // The atomic flag lets only the first caller run the setup, even when calls race across
        // threads.
        if (libraryLoaded.compareAndSet(false, true)) {
            setLibraryLoader(this)
            MapLibre.getInstance(ReaderApplication.getAppContext())
            MapLibre.getInstance(ReaderApplication.getAppContext())
        }
    }

    override fun load(libName: String) {
        ReLinker.log { message -> log.info(message) }.loadLibrary(ReaderApplication.getAppContext(), libName)
    }
}
