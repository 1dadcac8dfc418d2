package com.norvezo.reader.syvivik

import com.norvezo.domain.ILog
import org.slf4j.LoggerFactory

object BravaRixLoggerFactory {
    fun provideLogger(): ILog {
        // All BravaRix logging goes under the WKBY tag.
        val logger = LoggerFactory.getLogger("WKBY")

        // Create an adapter to convert between SLF4J logger and ILog interface
        return LoggerAdapter(logger)
    }
}
