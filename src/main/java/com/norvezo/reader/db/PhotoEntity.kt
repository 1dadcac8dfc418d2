/*
 * Room row for one photo, tied to a meter by mid or, for replacement shots, by replacesMid, with
 * upload state kept as an integer flag.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.norvezo.reader.db.utils.toBoolean
import org.joda.time.DateTime

@Entity(tableName = "photos")
data class PhotoEntity(
    @PrimaryKey(autoGenerate = true)
    var photoid: Int? = null,

    var phototime: DateTime = DateTime(0),
    var mid: Int? = 0,
    var filename: String = "",
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    var meterserial: String? = null,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    var invalidMeterSerial: String? = null,
    var comment: String? = null,
    var category: Int? = 0,
    var uploaded: Int = 0,
    var web: Boolean = false,
    var networkCode: String = "",
    var replacesMid: Int = 0
): UploadableEntity {
    companion object

    /**
     * The uploaded state comes from the integer column through toBoolean.
     */
    override fun isEntityUploaded(): Boolean = uploaded.toBoolean()


    /**
     * An unsaved photo has a null id and reports -1.
     */
    override fun entityPrimaryId(): Int = photoid ?: -1
}
