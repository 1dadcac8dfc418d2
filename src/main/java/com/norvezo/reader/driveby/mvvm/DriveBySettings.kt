package com.norvezo.reader.driveby.mvvm

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.reader.driveby.ui.FenteTecConfig
import org.slf4j.LoggerFactory

/**
 * Drive-by camera settings parsed from the optional `driveby-camera-settings` JSON value.
 *
 * Unknown JSON members are ignored. Recognized members must be finite, positive numbers
 * no greater than their maximum; otherwise the default is used.
 * The delay in seconds is limited to Int.MAX_VALUE so the scaling to milliseconds cannot overflow.
 */
internal class DriveBySettings(value: String?) {
    private val rawValues = parseValues(value)
    /**
     * Example: 2.5 s gives 2500 ms. A positive value under 1 ms truncates to 0 and is raised to 1.
     */
    val autoCenterDelayMillis =
        (readBoundedDouble(5.0, Int.MAX_VALUE.toDouble(), "autoCenterDelaySeconds") * 1000.0).toLong()
            .coerceAtLeast(1)
    val drivingSpeedThresholdKph = readBoundedDouble(10.0, Double.MAX_VALUE, "drivingSpeedThresholdKph")
    val autoCenterDisplacementMeters =
        readBoundedDouble(20.0, Double.MAX_VALUE, "autoCenterDisplacementMeters")

    val drivingZoom = readBoundedDouble(
        FenteTecConfig.INSTANCE.getINITIAL_ZOOM(),
        FenteTecConfig.INSTANCE.getMAXIMUM_ZOOM(),
        "drivingZoom"
    )

    /**
     * A missing key, a non-numeric or JSON null value, NaN, infinity, zero, negatives and values
     * above maximum all give the default.
     */
    private fun readBoundedDouble(default: Double, maximum: Double, key: String): Double =
        rawValues?.get(key)
            ?.let { primitive ->
                runCatching { primitive.asDouble }.getOrNull()
                    ?.takeIf { it.isFinite() && it > 0.0 && it <= maximum }
            }
            ?: default.also {
                // Warns only when the key is present; a missing key falls back silently.
                if (rawValues?.has(key) == true) {
                    LOG.warn("Invalid {} value '{}'; using {}", key, rawValues?.get(key), default)
                }
            }

    private companion object {
        val LOG = LoggerFactory.getLogger(DriveBySettings::class.java)

        private fun parseValues(value: String?): JsonObject? {
            // Null or blank input gives defaults without a warning. Unparsable or non-object JSON
            // logs once and gives defaults.
            if (value.isNullOrBlank()) return null
            return runCatching { JsonParser.parseString(value).asJsonObject }
                .onFailure { LOG.warn("Invalid driveby-camera-settings '{}'; using defaults", value) }
                .getOrNull()
        }
    }
}
