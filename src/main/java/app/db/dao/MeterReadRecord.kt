/*
 * Maps one stored meter read to the meterreads table, indexed on mid without uniqueness so one
 * meter may have many reads; the upload flag backs UploadableEntity.
 */
package app.db.dao

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity (
    tableName = "meterreads",
    indices = [
        Index("mid", unique = false)
    ]
)
class MeterReadRecord(
    @PrimaryKey(autoGenerate = true)
    var confrsid: Int = 0,

    var mid: Int? = null,
    var readid: Int? = null,
    var rawdata: String? = null,
    var profileApplied: Boolean = false,
    var miu: String? = null,
    var uploaded: Boolean = false,
    var success: Boolean = false,
    var serial: String? = null
) : UploadableEntity {
    // The value is 0 until Room assigns a key on insert, since autoGenerate treats 0 as unset.
    override fun entityPrimaryId(): Int = confrsid

    override val isEntityUploaded: Boolean
        get() = uploaded
}
