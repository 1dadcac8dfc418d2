/*
 * Routes the debug and info calls of ILog to an SLF4J Logger.
 */
package com.norvezo.reader.syvivik

import com.norvezo.domain.ILog
import org.slf4j.Logger

class LoggerAdapter(
    val log: Logger
): ILog {

    override fun debug(msg: String) {
        log.debug(msg)
    }

    override fun info(msg: String) {
        log.info(msg)
    }

}
