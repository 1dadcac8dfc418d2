/*
 * Accumulates leak monitor lines, links each one to the latest indexed line, and serializes the
 * list to JSON.
 */
package com.norvezo.reader.screens.leakmonitor

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.joda.time.DateTime

@Serializable
class LeakMonitorLines {
    val list = mutableListOf<LeakMonitorLine>()

    /**
     * This field is not serialized, so after decoding it is null and the next added line gets no
     * consumption or flow.
     */
    @Transient
    var lastIndex: LeakMonitorLine? = null

    fun addLine(time: DateTime, index: Long? = null, message: String? = null) {
        val line = LeakMonitorLine(time, index, message, lastIndex)
        list.add(line)

        // Lines with only a message are kept in the list but never become the reference for later
        // readings.
        if (line.index != null)
        lastIndex = line
    }

    internal fun assessLeak(context: Context) = LeakAssessment.assess(context, list)

    fun toJSON() = Json.Default.encodeToString(this)
}
