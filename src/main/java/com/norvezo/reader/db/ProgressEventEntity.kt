/*
 * Room row for the progressevent table: an event time and type per mid, plus an uploaded flag
 * exposed through UploadableEntity.
 */
package com.norvezo.reader.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * main data object
 */
@Entity(tableName = "progressevent")
data class ProgressEventEntity(
    @PrimaryKey(autoGenerate = true)
    var progresseventId: Int? = null,

    // Columns:
    var mid: Int = 0,
    var eventTime: String = "",
    var eventType: String = "",
    var gps: String? = null,

    var uploaded: Boolean = false
) : UploadableEntity {
    override fun isEntityUploaded(): Boolean = uploaded
    override fun entityPrimaryId(): Int = progresseventId ?: -1
}
