package com.norvezo.reader.syvivik

import com.norvezo.domain.ILog
import org.slf4j.Logger

/**
 * Simple logger implementation that delegates to slf4j Logger.
 */
class Slf4jLog(
    val log: Logger
) : ILog {
    /**
     * Only debug and info are mapped; each forwards the message unchanged.
     */
    override fun debug(msg: String) {
        log.debug(msg)
    }

    override fun info(msg: String) {
        log.info(msg)
    }
}
