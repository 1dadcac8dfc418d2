package com.norvezo.common.utils

import com.google.common.base.Stopwatch
import org.slf4j.Logger
import java.util.concurrent.TimeUnit

inline fun <T> Logger.debugTimedValueDev(
    description: String,
    includeMilli: Boolean = true,
    action: () -> T,
): T {
    // Runs action with no timing or logging. The description and includeMilli are ignored.
    return action()
}

inline fun <T> Logger.debugTimedValueDev(description: String, action: () -> T): T {
    return debugTimedValueDev(description, true, action)
}

// Logs the start and the end of [action], with its duration in milliseconds
inline fun Logger.debugTimed(message: String, action: () -> Unit) {
    val stopwatch = Stopwatch.createStarted()
    debug("[Starting] $message")
    action.invoke()
    // If action throws, the finished line is never logged.
    debug("[Finished] $message ${stopwatch.elapsed(TimeUnit.MILLISECONDS)}ms. ")
}

// Splits content longer than 4000 characters over several debug lines
fun Logger.largeLog(
    content: String
) {
    if (content.length > 4000) {
        val intermediateResult = content.substring(0, 4000)
        debug("$intermediateResult…")
        // The remainder is prefixed with "…" and split again. For example, 9000 characters are
        // logged as three lines.
        largeLog("…${content.substring(4000)}")
    } else {
        debug(content)
    }
}

/**
 * The location is appended before splitting, so it ends up in the last chunk.
 */
fun Logger.logWithLocation(content: String) = largeLog(content + " " + ReaderLocationManager.locationString)
