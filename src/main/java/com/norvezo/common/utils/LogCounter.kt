package com.norvezo.common.utils

import org.slf4j.Logger

/**
 * Simple utility class so the caller can log X times
 */
class LogCounter(private val limit: Int, private var counter: Int = 0) {

    fun logWarningIfUnderLimit(log: Logger, message: String) {
        // Because the check is <=, limit + 1 warnings are logged, e.g. 4 for a limit of 3.
        if (counter <= limit) {
            counter++
            log.warn(message)
        }
    }
}
