/*
 * Holds the settings for automatic map camera centring: an on/off switch, a speed, a minimum
 * duration, a location accuracy and a final displacement. sendConfiguration changes four of them
 * from messages with identifiers 9 to 12, and speedInMetersPerSecond converts the speed for
 * callers. The nested Adapter writes all six fields to JSON and reads them back, keeping the
 * defaults for missing keys. Volatile fields let a value set on one thread be read on another
 * without locking.
 */
package com.norvezo.reader.driveby.ui.turnbyturn.config

import com.norvezo.reader.driveby.ui.turnbyturn.config.messages.MapInstructionMessage
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.norvezo.reader.db.utils.ConversionUtils
import org.slf4j.LoggerFactory

class MapCameraConfiguration {
    @Volatile
    var autoCenteringEnabled = false
    /**
     * This field is not volatile and cannot be set through sendConfiguration; it changes only
     * through JSON reading or a direct write.
     */
    var canChangeAutoRecentre = true
    @Volatile
    var speedInKph = 12
    @Volatile
    var minDurationMillis = 4_000
    /**
     * No message identifier sets this field, so its value comes from the default or from stored
     * JSON.
     */
    @Volatile
    var minLocationAccuracy = 60
    @Volatile
    var minFinalDisplacementMeters = 20

    /**
     * Identifier 9 sets auto-centring through ConversionUtils.toBoolean and logs the result, 10
     * sets the speed, 11 the duration and 12 the displacement. Other identifiers, including those
     * handled by the line configurations, change nothing here.
     */
    fun sendConfiguration(message: MapInstructionMessage) {
        when(message.identifier) {
            9L -> {
                val enabled = ConversionUtils.toBoolean(message.value)
                logger.debug("Setting auto centre enabled as: $enabled")
                autoCenteringEnabled = enabled
            }
            10L -> {
                speedInKph = message.value.toInt()
            }
            12L -> {
                minFinalDisplacementMeters = message.value.toInt()
            }
            11L -> {
                minDurationMillis = message.value.toInt()
            }
        }
    }

    /**
     * Multiplying km/h by 1000/3600 is the same as multiplying by 5/18. The multiply is done in
     * Int and the divide in Double, so 12 km/h gives 60 / 18.0 ≈ 3.33 m/s.
     */
    fun speedInMetersPerSecond(): Double {
        return speedInKph * 5 / 18.0
    }

    /**
     * Both booleans are written after the four numbers. Read matches keys by name, so the order of
     * fields in the JSON does not matter.
     */
    class Adapter: TypeAdapter<MapCameraConfiguration>() {
        override fun write(out: JsonWriter?, value: MapCameraConfiguration?) {
            if (out == null || value == null) return

            out.beginObject()

            val speedInKph = value.speedInKph
            out.name(Adapter.speedInKph)
            out.value(speedInKph)

            val minDurationMillis = value.minDurationMillis
            out.name(Adapter.minDurationMillis)
            out.value(minDurationMillis)

            val minLocationAccuracy = value.minLocationAccuracy
            out.name(Adapter.minLocationAccuracy)
            out.value(minLocationAccuracy)

            val minFinalDisplacementMeters = value.minFinalDisplacementMeters
            out.name(Adapter.minFinalDisplacementMeters)
            out.value(minFinalDisplacementMeters)

            val autoCenteringEnabled = value.autoCenteringEnabled
            out.name(Adapter.autoCenteringEnabled)
            out.value(autoCenteringEnabled)

            val canChangeAutoRecentre = value.canChangeAutoRecentre
            out.name(Adapter.canChangeAutoRecentre)
            out.value(canChangeAutoRecentre)

            out.endObject()
        }

        override fun read(jsonReader: JsonReader?): MapCameraConfiguration {
            val model = MapCameraConfiguration()
            if (jsonReader == null) return model
            // Keys not listed below are ignored and non-name tokens are skipped, so extra fields
            // do not stop the read.
            jsonReader.beginObject()
            do {
                if (jsonReader.peek() == JsonToken.NAME) {
                    val name = jsonReader.nextName()
                    when (name) {
                        Adapter.autoCenteringEnabled -> {
                            model.autoCenteringEnabled = jsonReader.nextBoolean()
                        }
                        Adapter.canChangeAutoRecentre -> {
                            model.canChangeAutoRecentre = jsonReader.nextBoolean()
                        }
                        Adapter.speedInKph -> {
                            model.speedInKph = jsonReader.nextInt()
                        }
                        Adapter.minDurationMillis -> {
                            model.minDurationMillis = jsonReader.nextInt()
                        }
                        Adapter.minLocationAccuracy -> {
                            model.minLocationAccuracy = jsonReader.nextInt()
                        }
                        Adapter.minFinalDisplacementMeters -> {
                            model.minFinalDisplacementMeters = jsonReader.nextInt()
                        }
                        else -> { /* unknown names are ignored, their value is skipped next */ }
                    }
                } else jsonReader.skipValue()
            } while (jsonReader.hasNext())
            jsonReader.endObject()
            return model
        }

        companion object {
            const val autoCenteringEnabled = "autoCenteringEnabled"
            const val canChangeAutoRecentre = "canChangeAutoRecentre"
            const val speedInKph = "speedInKph"
            const val minDurationMillis = "minDurationMillis"
            const val minLocationAccuracy = "minLocationAccuracy"
            const val minFinalDisplacementMeters = "minFinalDisplacementMeters"
        }
    }

    companion object {
        /**
         * One logger is shared by every instance for the auto-centring debug message.
         */
        private val logger = LoggerFactory.getLogger(MapCameraConfiguration::class.java)
    }
}
