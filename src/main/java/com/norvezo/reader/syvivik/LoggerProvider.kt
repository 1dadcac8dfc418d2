/*
 * Supplies a new ILog wrapper around one fixed-named slf4j logger.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.ILog
import org.slf4j.LoggerFactory

object LoggerProvider {
    fun provideLogger(): ILog = Slf4jLog(
        LoggerFactory.getLogger("WKBY")
    )
}
