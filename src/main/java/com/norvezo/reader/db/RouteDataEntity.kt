package com.norvezo.reader.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * main data object
 */
@Entity(tableName = "routedata")
data class RouteDataEntity(
    @PrimaryKey(autoGenerate = true)
    var routeDataId: Int? = null,

    // Columns:
    var type: String = "",
    var value: String = "",

    ) : ReaderEntity {
    /**
     * -1 until Room assigns routeDataId on insert.
     */
    override fun entityPrimaryId(): Int = routeDataId ?: -1
}
