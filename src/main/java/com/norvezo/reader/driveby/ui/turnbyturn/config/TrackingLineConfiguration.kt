/*
 * Holds line settings (colour, visibility, opacity, type, distance and maneuver limits) with
 * defaults. The nested Gson adapter saves these settings as one JSON object and restores them.
 * sendConfiguration updates single fields from identifier-tagged messages. The writer and reader
 * share the companion key constants, so those keys round-trip. Keys absent from the JSON keep the
 * defaults of a fresh instance.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config

import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage
import colours.Colour
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class TrackingLineConfiguration {
    var phaseDistance = 40
    /**
     * The adapter neither writes nor reads this set, so edits to it do not survive a JSON round
     * trip.
     */
    val anchorManeuvers = mutableSetOf(
        "turn",
        "merge",
        "fork",
        "exit rotary",
        "continue",
        "roundabout turn",
        "end of road"
    )

    /**
     * Uses the first component of the third entry, so preselectedColourOptions needs at least
     * three entries or construction throws.
     */
    var lineColour = MapInstructionConfig.preselectedColourOptions[2].first
    var lineVisibility: Int = 1
    var lineOpacity: Float = 0.9f
    var lineType: Int = 1
    var lineDistance: Int = 200
    var maxManeuvers = 4
    var minManeuvers = 2

    /**
     * Neither limit is serialised, so they stay 50 and 800.
     */
    val minLineMeters: Int = 50

    val maxLineMeters: Int = 800
    class Adapter : TypeAdapter<TrackingLineConfiguration>() {
        override fun write(out: JsonWriter?, value: TrackingLineConfiguration?) {
            if (out != null && value != null) {
                with(out) {
                    beginObject()
                    // Inside the adapter, bare names such as phaseDistance resolve to the
                    // companion string keys, while the settings are read through value.
                    name(phaseDistance).value(value.phaseDistance)
                    // The colour is stored as its int value, and read rebuilds it with
                    // Colour(nextInt()).
                    name("lineColour").value(value.lineColour.value)
                    name("displayType").value(value.lineVisibility)
                    name("lineOpacity").value(value.lineOpacity)
                    name(lineCalcType).value(value.lineType)
                    name(lineDistanceProportion).value(value.lineDistance)
                    name(maxManeuvers).value(value.maxManeuvers)
                    name(minManeuvers).value(value.minManeuvers)
                    endObject()
                }
            }
        }

        /**
         * A null reader yields an untouched default configuration.
         */
        override fun read(jsonReader: JsonReader?): TrackingLineConfiguration {
            val cfg = TrackingLineConfiguration()
            jsonReader?.run {
                beginObject();
                do {
                    when (peek()) {
                        // An unrecognised name falls to else and is left alone. The next pass
                        // peeks its value, which is not NAME, so skipValue discards it.
                        JsonToken.NAME -> {
                            when (nextName()) {
                                maxManeuvers -> cfg.maxManeuvers = nextInt()
                                minManeuvers -> cfg.minManeuvers = nextInt()
                                "lineOpacity" -> cfg.lineOpacity = nextDouble().toFloat()
                                "lineColour" -> cfg.lineColour = Colour(nextInt())
                                lineDistanceProportion -> cfg.lineDistance = nextInt()
                                phaseDistance -> cfg.phaseDistance = nextInt()
                                "displayType" -> cfg.lineVisibility = nextInt()
                                lineCalcType -> cfg.lineType = nextInt()
                                else -> Unit
                            }
                        }
                        else -> skipValue()
                    }
                } while (hasNext())
                endObject();
            }
            return cfg
        }

        companion object {
            const val phaseDistance = "phaseDistance"
            const val lineDistanceProportion = "lineDistanceProportion"
            const val lineCalcType = "lineCalcType"
            const val maxManeuvers = "maxManeuvers"
            const val minManeuvers = "minManeuvers"
        }
    }

    // Applies a single serialised setting, selected by its identifier
    fun sendConfiguration(message: MapInstructionMessage) {
        val cfg = message.value
        // Identifiers other than 4 to 8 change nothing.
        when (message.identifier) {
            7L -> lineDistance = cfg.toInt()
            4L -> lineColour = Colour(cfg.toInt())
            5L -> lineVisibility = cfg.toInt()
            // Opacity arrives as raw float bits, so 0x3F666666 becomes about 0.9f.
            6L -> lineOpacity = Float.fromBits(cfg.toInt())
            8L -> lineType = cfg.toInt()
        }
    }
}
