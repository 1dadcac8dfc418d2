/*
 * Room row for readextra: an optional binary payload tied to a read by readid and tagged with a
 * type, plus an uploaded flag.
 */
package com.norvezo.reader.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "readextra")
data class ReadExtraEntity(
    @PrimaryKey(autoGenerate = true)
    var extraid: Int? = null,

    var readid: Int? = null,
    var extra: ByteArray? = null,
    var completiontime: String? = null,
    var type: String? = null,

    var uploaded: Boolean = false
) : UploadableEntity {
    override fun isEntityUploaded(): Boolean = uploaded
    /**
     * -1 until Room assigns extraid on insert.
     */
    override fun entityPrimaryId(): Int = extraid ?: -1
}
