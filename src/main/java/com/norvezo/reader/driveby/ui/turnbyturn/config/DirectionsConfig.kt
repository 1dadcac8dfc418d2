/*
 * Holds four numeric off-route settings: a location accuracy, a wait distance, and the distance
 * and bearing limits for a new step. The fields are volatile, so values set through
 * sendConfiguration on one thread are seen by readers on other threads. Each field is written on
 * its own, so a reader may see some fields updated and others not yet. Adapter stores the fields
 * as JSON under keys that differ from the property names, and on read it keeps the defaults for
 * any missing keys.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config

import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.DirectionsConfigMessage
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norvezo.reader.db.utils.JsonUtils2

class DirectionsConfig {
    /**
     * Only JSON reading or a direct write changes this field, because sendConfiguration has no
     * identifier for it.
     */
    @Volatile
    var offRouteLocationAccuracy: Double = 70.0
    @Volatile
    var offRouteWaitLinearDistance: Int = 20
    @Volatile
    var offRouteNewStepMaxDistance: Int = 7
    @Volatile
    var offRouteNewStepMaxBearingDiff: Int = 25

    /**
     * Identifier 1 sets the wait distance, 2 the step distance and 3 the bearing difference.
     * Values are cut to Int by toInt, and other identifiers are ignored.
     */
    fun sendConfiguration(message: DirectionsConfigMessage) {
        when(message.identifier) {
            1L -> {
                offRouteWaitLinearDistance = message.value.toInt()
            }
            3L -> {
                offRouteNewStepMaxBearingDiff = message.value.toInt()
            }
            2L -> {
                offRouteNewStepMaxDistance = message.value.toInt()
            }
        }
    }

    /**
     * Serialises through JsonUtils2.plainGson, so the output shape follows how that Gson instance
     * is set up, not anything in this method.
     */
    fun serialiseToString(): String {
        val gson = JsonUtils2.plainGson
        return gson.toJson(this)
    }

    class Adapter: TypeAdapter<DirectionsConfig>() {
        override fun write(out: JsonWriter?, value: DirectionsConfig?) {
            if (out == null || value == null) return

            out.beginObject()

            val locationAccuracyOffRoute = value.offRouteLocationAccuracy
            // Inside the nested Adapter the bare name resolves to the companion constant
            // "locationAccuracyOffRoute", not to the property, because a nested class has no outer
            // instance.
            out.name(offRouteLocationAccuracy)
            out.value(locationAccuracyOffRoute.toDouble())

            val offRouteWaitLinearDistance = value.offRouteWaitLinearDistance
            out.name(Adapter.offRouteWaitLinearDistance)
            out.value(offRouteWaitLinearDistance)

            val newStepDistance = value.offRouteNewStepMaxDistance
            out.name(offRouteNewStepMaxDistance)
            out.value(newStepDistance)

            val maxBearingDiffDegrees = value.offRouteNewStepMaxBearingDiff
            out.name(offRouteNewStepMaxBearingDiff)
            out.value(maxBearingDiffDegrees)

            out.endObject()
        }

        /**
         * Missing keys keep their defaults. For example, {"maxBearingDifferenceDegrees":30} reads
         * back as accuracy 70.0, wait 20, step distance 7 and bearing 30.
         */
        override fun read(jsonReader: JsonReader?): DirectionsConfig {
            val model = DirectionsConfig()
            if (jsonReader == null) return model
            jsonReader.beginObject()
            do {
                if (jsonReader.peek() == JsonToken.NAME) {
                    val name = jsonReader.nextName()
                    when (name) {
                        offRouteNewStepMaxDistance -> {
                            model.offRouteNewStepMaxDistance = jsonReader.nextInt()
                        }
                        offRouteWaitLinearDistance -> {
                            model.offRouteWaitLinearDistance = jsonReader.nextInt()
                        }
                        offRouteLocationAccuracy -> {
                            model.offRouteLocationAccuracy = jsonReader.nextDouble()
                        }
                        offRouteNewStepMaxBearingDiff -> {
                            model.offRouteNewStepMaxBearingDiff = jsonReader.nextInt()
                        }
                        else -> { /* unknown names are ignored, their value is skipped next */ }
                    }
                } else jsonReader.skipValue()
            } while (jsonReader.hasNext())
            jsonReader.endObject()
            return model
        }

        /**
         * These strings are the stored JSON keys. If one is changed, JSON saved earlier loses that
         * field on read, and the field falls back to its default.
         */
        companion object {
            const val offRouteLocationAccuracy = "locationAccuracyOffRoute"
            const val offRouteWaitLinearDistance = "offRouteWaitLinearDistance"
            const val offRouteNewStepMaxDistance = "newStepDistanceMeters"
            const val offRouteNewStepMaxBearingDiff = "maxBearingDifferenceDegrees"
        }
    }
}
