/*
 * Maps one row of the leakinvestigation table: an mid, a start time that defaults to construction
 * time, a JSON text payload and an uploaded flag. The flag is indexed so rows can be queried by
 * upload state, and UploadableEntity exposes the key and the flag.
 */
package app.db.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.DateTime

@Entity(
    tableName = "leakinvestigation",
    indices = [
        Index(value = ["uploaded"])
    ]
)
data class LeakInvestigationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "leakinvestigationid")
    var leakinvestigationId: Int = 0,

    @ColumnInfo(name = "mid")
    val mid: Int,

    @ColumnInfo(name = "startdate")
    val startDate: DateTime = DateTime(),

    @ColumnInfo(name = "uploaded")
    var uploaded: Boolean = false,

    @ColumnInfo(name = "json")
    var jsonData: String = ""
) : UploadableEntity {
    /**
     * A key of 0 means Room assigns one on insert.
     */
    override fun entityPrimaryId(): Int = leakinvestigationId
    override fun isEntityUploaded(): Boolean = uploaded
}
