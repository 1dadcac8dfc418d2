/*
 * Holds map display preferences and round-trips them through JSON; position, bearing and style URL
 * are not stored, and a failed decode yields all defaults.
 */
package com.norvezo.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class MapPreferences(
    val tilt: Double = 12.0,
    val zoom: Double = 0.0,
    // Not serialized; these always take their defaults after decoding.
    @Transient val lat: Double = 0.0,
    @Transient val lng: Double = 0.0,
    @Transient val bearing: Double = 0.0,
    @Transient val styleUrl: String = "",
    val spiderifyDuplicateMeters: Boolean = true,
    val showCollectionMethodIcons: Boolean = false,
    val torteTixAnimationStyle: TorteTixAnimationStyle = TorteTixAnimationStyle.Pulse
) {
    companion object {
        /**
         * Unknown keys are skipped, and null or unrecognised enum values for defaulted fields fall
         * back to their defaults.
         */
        private val json = Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            // Defaults are written too, so every non-transient field appears in the output.
            encodeDefaults = true
        }

        fun fromJsonString(jsonString: String): MapPreferences {
            return try {
                json.decodeFromString(jsonString)
            } catch (_: Exception) {
                MapPreferences()
            }
        }

        fun toJsonString(preferences: MapPreferences): String {
            return json.encodeToString(preferences)
        }
    }
}
