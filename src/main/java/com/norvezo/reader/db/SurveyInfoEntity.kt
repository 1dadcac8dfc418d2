/*
 * Defines the Room row for the surveyinfo table. Each survey record is tied to a meter through mid
 * and, when readid is set, to a read; both are indexed foreign keys. The uploaded flag backs the
 * UploadableEntity contract that SurveyInfoQueries reads and sets.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "surveyinfo",
    indices = [
        Index(value = ["mid"]),
        Index(value = ["readid"])
    ],
    foreignKeys = [
        ForeignKey(entity = MeterEntity::class, parentColumns = ["mid"], childColumns = ["mid"]),
        ForeignKey(entity = ReadEntity::class, parentColumns = ["readid"], childColumns = ["readid"])
    ]
)
data class SurveyInfoEntity (
    @PrimaryKey(autoGenerate = true)
    var surveyinfoid: Int? = null,
    @ColumnInfo(name = "mid")
    var mid: Int = 0,
    @ColumnInfo(name = "readid")
    var readid: Int? = null,
    @ColumnInfo(name = "type")
    var type: String? = null,
    @ColumnInfo(name = "uploaded")
    var uploaded: Boolean = false
) : UploadableEntity {
    /**
     * Gives -1 for an object whose key is still null, before SQLite assigns one. A row read back
     * from the table gives its stored id.
     */
    override fun entityPrimaryId(): Int {
        return if (surveyinfoid == null) {
            -1
        } else {
            surveyinfoid!!
        }
    }

    override fun isEntityUploaded(): Boolean {
        return uploaded
    }
}
