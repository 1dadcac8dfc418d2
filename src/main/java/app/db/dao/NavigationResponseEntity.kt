/*
 * Defines the Room row for the NavigationResponses table, with a companion factory that fills the
 * request-time fields and leaves the exit coordinates at 0.0 and progress empty, to be set by
 * later updates.
 */
package app.db.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(
    tableName = "NavigationResponses"
)
data class NavigationResponseEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "NavigationResponseId")
    var navigationResponseId: Long = 0,
    var meterCount: Int,
    var originRequestBody: String,
    var responseTime: DateTime,
    var latitude: Double,
    var longitude: Double,
    var directionsResponse: String = "",
    var exitLongitude: Double = 0.0,
    var exitLatitude: Double = 0.0,
    var progress: String = ""
): BaseEntity {
    companion object {
        /**
         * navigationResponseId keeps its default of 0, which autoGenerate treats as unset, so the
         * insert assigns a new id.
         */
        fun makeFromParams(
            responseTime: DateTime,
            requestBody: String,
            meterCount: Int,
            latitude: Double,
            longitude: Double,
            directionsResponse: String
        ): NavigationResponseEntity {
            return NavigationResponseEntity(
                meterCount = meterCount,
                originRequestBody = requestBody,
                responseTime = responseTime,
                latitude = latitude,
                longitude = longitude,
                directionsResponse = directionsResponse,
            )
        }
    }

    /**
     * Narrows the Long id to Int by keeping its low 32 bits, so an id of 4294967297 reports 1.
     */
    override fun entityPrimaryId(): Int {
        return navigationResponseId.toInt()
    }

}
