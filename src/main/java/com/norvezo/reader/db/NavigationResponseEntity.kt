/*
 * Room row for one navigation response: the request body, the raw directions reply, the meter
 * count and the start coordinates. Exit coordinates and progress text are written later by the
 * update queries in NavigationResponseQueries.
 */
package com.norvezo.reader.db

import androidx.room.Entity
import androidx.room.PrimaryKey

import org.joda.time.DateTime

@Entity(tableName = "navigationresponses")
data class NavigationResponseEntity(
    @PrimaryKey(autoGenerate = true)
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
): ReaderEntity {
        companion object {
        /**
         * Builds a new row with id 0L so Room assigns the key on insert; exit coordinates stay 0.0
         * and progress stays empty.
         */
        fun makeFromParams(
            responseTime: DateTime,
            requestBody: String,
            meterCount: Int,
            latitude: Double,
            longitude: Double,
            directionsResponse: String
        ) = NavigationResponseEntity(
            0L, meterCount, requestBody, responseTime, latitude, longitude, directionsResponse
        )
    }

    override fun entityPrimaryId(): Int = navigationResponseId.toInt()
}
