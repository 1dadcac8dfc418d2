/*
 * Tracks the current leg and step of a trip and serialises them as JSON under legindex and
 * stepindex keys. fromJson returns a pointer with both indices at Integer.MIN_VALUE on any parse
 * failure, which isError detects. updateFromRouteProgress copies indices from a TripProgress when
 * they are non-negative and either differ or the pointer is a fresh 0/0 one. It reports whether it
 * changed anything.
 */
package com.norvezo.reader.driveby.mvvm.turnbyturn

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.reader.tbt.TripProgress

class RouteNavPointer(legIndex: Int, stepIndex: Int) {
    private var justInit = true

    var legIndex : Int = legIndex
        private set
    var stepIndex : Int = stepIndex
        private set

    /**
     * True only before the first applied update of a pointer at leg 0, step 0, so a progress of
     * 0/0 is still reported once.
     */
    private val initialisedState : Boolean get() {
        return (legIndex == 0 && stepIndex == 0 && justInit)
    }

    fun toJson() : String {
        val json = JsonObject()
        json.addProperty("legindex", legIndex)
        json.addProperty("stepindex", stepIndex)
        return json.toString()
    }

    fun isError() : Boolean {
        return (this.legIndex == Integer.MIN_VALUE || this.stepIndex == Integer.MIN_VALUE)
    }

    companion object {
        fun fromJson(json: String): RouteNavPointer {
            try {
                val jobj: JsonObject = JsonParser.parseString(json).asJsonObject
                val legIndex = jobj.get("legindex").asInt
                val stepIndex = jobj.get("stepindex").asInt
                return RouteNavPointer(legIndex, stepIndex)
            } catch (e: Exception) {
                // A missing key, a non-integer value or malformed JSON all land here.
                return RouteNavPointer(Integer.MIN_VALUE, Integer.MIN_VALUE)
            }
        }

        fun updateFromRouteProgress(navPointer: RouteNavPointer, routeProgress: TripProgress) : Boolean {
            val currentRouteLegIndex = routeProgress.legIndex
            val currentRouteStepIndex = routeProgress.stepIndex

            // Negative progress indices are ignored. For a fresh 0/0 pointer, progress 0/0 returns
            // true once and then false on repeats; progress 1/3 on a pointer at 1/2 returns true.
            if (currentRouteLegIndex >= 0 && currentRouteStepIndex >= 0 &&
                (navPointer.stepIndex != currentRouteStepIndex ||
                        navPointer.legIndex != currentRouteLegIndex ||
                        navPointer.initialisedState)) {
                navPointer.legIndex = currentRouteLegIndex
                navPointer.stepIndex = currentRouteStepIndex
                // Clearing the flag makes later unchanged 0/0 progress return false.
                navPointer.justInit = false
                return true
            }
            return false
        }
    }
}
