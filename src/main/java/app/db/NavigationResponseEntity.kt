/*
 * Room table row for a navigation response, holding the request body sent, the directions
 * returned, the start point, the response time, and a later exit point and progress.
 * makeFromParams builds a new row with an id of 0 so that Room generates the key on insert, and
 * EntityWithId reads that key back as an Int.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(tableName = "navigationresponses")
data class NavigationResponseEntity (
    @PrimaryKey(autoGenerate = true) var navigationResponseId: Long = 0,
    @ColumnInfo(name = "metercount") var meterCount: Int,
    @ColumnInfo(name = "originRequestBody") var originRequestBody: String,
    @ColumnInfo(name = "responsetime") var responseTime: DateTime,
    @ColumnInfo(name = "latitude") var latitude: Double,
    @ColumnInfo(name = "longitude") var longitude: Double,
    @ColumnInfo(name = "directionsResponse") var directionsResponse: String = "",
    @ColumnInfo(name = "exitLongitude") var exitLongitude: Double = 0.0,
    @ColumnInfo(name = "exitLatitude") var exitLatitude: Double = 0.0,
    @ColumnInfo(name = "progress") var progress: String = ""

) : EntityWithId {
    override fun entityPrimaryId(): Int {
        // toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE would come back wrapped.
        return navigationResponseId.toInt()
    }

    companion object {
        fun makeFromParams(
            responseTime: DateTime,
            requestBody: String,
            meterCount: Int,
            latitude: Double,
            longitude: Double,
            directionsResponse: String
        ): NavigationResponseEntity {
            // The exit coordinates and progress keep their defaults of 0.0 and an empty string.
            return NavigationResponseEntity(
                0,
                meterCount,
                requestBody,
                responseTime,
                latitude,
                longitude,
                directionsResponse
            )
        }
    }
}
