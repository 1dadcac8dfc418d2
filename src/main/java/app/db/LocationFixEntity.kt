/*
 * Stores one location fix per millisecond timestamp in location_fix, with coordinates as integer
 * degrees times 1e7. build scales the degrees and keeps accuracy only when it is usable, and
 * toStringWithDiff prints a row with its offset from a base time.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "location_fix")
data class LocationFixEntity(
    // Timestamp in milliseconds
    @PrimaryKey
    val timestampMs: Long,

    // Lat/lon in degrees scaled by 1e7
    val latE7: Int,
    val lonE7: Int,

    // Optional accuracy
    val hasAccuracy: Boolean,
    val accuracyMeters: Float?
) {
    companion object {
        fun build(
            timestampMs: Long,
            lat: Double,
            lon: Double,
            hasAccuracy: Boolean,
            accuracyMeters: Float?
        ): LocationFixEntity {
            // Scaling truncates toward zero, so 52.52000019 becomes 525200001, and ±180 degrees
            // gives ±1800000000, which fits in Int. Accuracy is kept only when the flag is set and
            // the value is above zero; otherwise the row gets false and null.
            return LocationFixEntity(
                timestampMs = timestampMs,
                latE7 = (lat * 1e7).toInt(),
                lonE7 = (lon * 1e7).toInt(),
                hasAccuracy = hasAccuracy && (accuracyMeters != null && accuracyMeters > 0f),
                accuracyMeters = if (hasAccuracy && accuracyMeters != null && accuracyMeters > 0f) accuracyMeters else null
            )
        }

        fun toStringWithDiff(locationFixEntity: LocationFixEntity, baseMs: Long): String {
            val deltaMs = locationFixEntity.timestampMs - baseMs
            val absSec = kotlin.math.abs(deltaMs).toDouble() / 1000.0

            return buildString {
                append("{")
                append("ts=")
                append(locationFixEntity.timestampMs)

                append(", delta=")
                // Example: ts 1500 with base 1000 prints +500ms (0.500s). A negative delta already
                // carries its minus sign, and zero prints 0ms.
                if (deltaMs > 0) append("+")   // positive gets +
                append(deltaMs)                  // ms
                append("ms (")
                append("%.3fs".format(absSec))
                append(")")

                append(", latE7=")
                append(locationFixEntity.latE7)

                append(", lonE7=")
                append(locationFixEntity.lonE7)

                append(", hasAccuracy=")
                append(locationFixEntity.hasAccuracy)

                append(", accuracyMeters=")
                append(locationFixEntity.accuracyMeters ?: "null")

                append("}")
            }
        }
    }
}
