package com.norvezo.common.masters.master5

import java.util.Timer
import java.util.TimerTask
import org.slf4j.LoggerFactory

/**
 * Init Timer to count messages per second.
 */
class FramePerSecondCounter(val message: String) {

    companion object {
        private val log = LoggerFactory.getLogger(FramePerSecondCounter::class.java)
    }

    @Volatile
    var totalFrameCount = 0

    /** We don't log when secondsWithNoFrames is equal to or greater than this value. We filter */
    private val MAX_SECONDS_WITH_NO_FRAME = 10
    /**
     * Starts at the cap, so nothing is logged until a second with at least one frame resets the
     * count to 0.
     */
    var secondsWithNoFrames = MAX_SECONDS_WITH_NO_FRAME

    init {
        // First run is immediate, then every 1000 ms.
        Timer().schedule(object : TimerTask() {
            var lastFrameCount = 0
            override fun run() {
                val currentTotal = totalFrameCount
                // Frames since the previous tick; e.g. a total of 150 after 120 gives 30
                // frames/second.
                val messagesPerSecond = currentTotal - lastFrameCount
                secondsWithNoFrames = if (messagesPerSecond == 0) secondsWithNoFrames + 1 else 0

                /** If driver not responded as expected for the last X seconds, stop logging anything */
                if (secondsWithNoFrames < MAX_SECONDS_WITH_NO_FRAME)
                log.debug("$message Receiving $messagesPerSecond frames/second. total $currentTotal")

                lastFrameCount = currentTotal
            }
        }, 0, 1000)
    }

    @Synchronized
    fun incrementCounter() {
        totalFrameCount++
    }

}
