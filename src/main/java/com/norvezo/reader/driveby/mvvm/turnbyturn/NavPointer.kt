/*
 * Tracks a position in a navigation route as a leg index and a step index, and saves and restores
 * it as a small JSON object with "legindex" and "stepindex" keys. Parsing that fails gives a
 * pointer with both indices at Int.MIN_VALUE, which isError then reports. updateFromRouteProgress
 * copies trip progress into an existing pointer and returns true only when the pointer actually
 * changed.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.reader.tbt.TripProgress

class NavPointer(legIndex: Int, stepIndex: Int) {
    var legIndex: Int = legIndex
        private set
    var stepIndex: Int = stepIndex
        private set
    /**
     * Stays true until the first accepted update, so that update counts as a change even when the
     * indices already match.
     */
    private var initialised: Boolean = true // Had no navigation history when created

    companion object {
        fun fromJson(json: String): NavPointer {
            try {
                val jobj = JsonParser.parseString(json).asJsonObject
                val legIndex = jobj.get("legindex").asInt
                val stepIndex = jobj.get("stepindex").asInt
                return NavPointer(legIndex, stepIndex)
            } catch (ex: Exception) {
                // Do nothing
            }
            // This is reached on any parse failure, such as bad JSON or a missing key.
            return NavPointer(Int.MIN_VALUE, Int.MIN_VALUE)
        }

        fun updateFromRouteProgress(navPointer: NavPointer, routeProgress: TripProgress): Boolean {
            val newlegindex = routeProgress.legIndex
            val newstepindex = routeProgress.stepIndex

            // A negative index in the progress is ignored: the pointer is left as it is and false
            // is returned.
            if (newlegindex>=0 && newstepindex>=0){
                // Example: a new pointer (0,0) given progress (0,0) returns true once because
                // initialised is set, then false on later (0,0) calls.
                if (
                    navPointer.stepIndex!=newstepindex ||
                    navPointer.legIndex!=newlegindex ||
                    (navPointer.legIndex ==0 && navPointer.stepIndex ==0 && navPointer.initialised)
                ) {
                    navPointer.legIndex = newlegindex
                    navPointer.stepIndex = newstepindex
                    navPointer.initialised = false
                    return true
                }
            }

            return false
        }
    }

    /**
     * This is true if either index holds the parse-failure sentinel.
     */
    val isError: Boolean
        get() {
            return (legIndex == Int.MIN_VALUE || stepIndex == Int.MIN_VALUE)
        }

    fun toJson(): String {
        val jobj = JsonObject()
        jobj.addProperty("legindex",legIndex)
        jobj.addProperty("stepindex",stepIndex)
        return jobj.toString()
    }
}
