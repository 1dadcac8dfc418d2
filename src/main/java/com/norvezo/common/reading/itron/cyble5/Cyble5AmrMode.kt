/*
 * Builds an AMR mode configured by its tags. The blocks list is parsed once at construction and
 * returned by requiredBlocks. openWindowConfig re-reads the openhour, closehour and opendays tags
 * on each access and yields a config only when all three are present and valid.
 */
package com.norvezo.common.reading.itron.cyble5

import android.util.Log

import com.norvezo.common.utils.parseIntArray
import com.norvezo.reader.db.model.AMRMode

class Cyble5AmrMode(amrvmid: Int, name: String?, vendortype: String?, tags: String?) : AMRMode(amrvmid, name, vendortype, tags) {

    data class OpenWindowConfig(val openHour: Int, val closeHour: Int, val openWeekDays: BooleanArray)
    private val AVERAGE_BYTES_PER_FRAME = 160
    private val _blocks: IntArray

    val openWindowConfig: OpenWindowConfig?
        get() {
            val openhour: Int? = if (tags.taggedIgnoringError("openhour")) tags.valueForIgnoringError("openhour").toInt() else null
            val closehour: Int? = if (tags.taggedIgnoringError("closehour")) tags.valueForIgnoringError("closehour").toInt() else null
            val opendays: String?  = if (tags.taggedIgnoringError("opendays")) tags.valueForIgnoringError("opendays") else null
            val daysArray = opendays?.let { parseDaysArray(it.split(","))}
            // Exactly seven day flags are needed: opendays "1,1,1,1,1,0,0" with hours 8 and 17
            // gives a config, while six entries give null.
            return if (openhour!=null && closehour!=null && daysArray!=null && hoursAreValid(openhour,closehour) && daysArray.size==7)
                OpenWindowConfig(openhour, closehour, daysArray) else null
        }

    init {
        val tagText: String = this.tags?.valueForIgnoringError("blocks") ?: ""
        _blocks = parseIntArray(tagText)
    }

    override fun requiredBlocks(): IntArray {
        return _blocks
    }

    companion object {
        fun hoursAreValid(openHour:Int, closeHour: Int): Boolean {
            // Both hours must lie in 0..23, and closeHour is never compared with openHour, so open
            // 22 with close 6 passes.
            return openHour >= 0 && openHour < 24 && closeHour >= 0 && closeHour < 24
        }
        fun parseDaysArray(parts: List<String>): BooleanArray? {
            return try {
                // Any entry other than "1" after trimming, such as "0" or "yes", becomes false.
                BooleanArray(parts.size) { i ->
                    // Determine if the day is active
                    parts[i].trim() == "1"
                }
            } catch (e: Exception) {
                Log.e("Cyble5AmrMode", "Error parsing days array: ${e.message}")
                null // Return null in case of any error during parsing
            }
        }
    }
}
