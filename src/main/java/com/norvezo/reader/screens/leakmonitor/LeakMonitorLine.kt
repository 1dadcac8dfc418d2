/*
 * Models one leak monitor reading, whose consumption and per-minute flow are derived when it is
 * constructed from the previous reading that had an index.
 */
package com.norvezo.reader.screens.leakmonitor

import com.norvezo.common.utils.DateTimeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.joda.time.DateTime
import org.joda.time.Duration

@Serializable
data class LeakMonitorLine(
    @Serializable(with = DateTimeSerializer::class)
    val time: DateTime,
    val index: Long? = null,
    val message: String? = null,

    // Transient, not written to file
    @Transient
    val lastSuccessfulRead: LeakMonitorLine? = null
) {
    // Calculated from lastSuccessfulRead
    val consumption: Long?
    val flowPerMin: Double?

    init{
        if (index != null && lastSuccessfulRead != null) {
            // The !! assumes the previous line has an index, which LeakMonitorLines ensures by
            // only keeping indexed lines as lastIndex.
            consumption = index - lastSuccessfulRead.index!!
            val durationMinutes = Duration(lastSuccessfulRead.time, time).millis / 60000.0

            // Example: index 1050 taken ten minutes after index 1000 gives consumption 50 and
            // flowPerMin 5.0, while zero or negative elapsed time gives 0.0.
            flowPerMin = if (durationMinutes > 0)
                consumption.toDouble() / durationMinutes
            else
                0.0
        } else {
            consumption = null
            flowPerMin = null
        }
    }
}
