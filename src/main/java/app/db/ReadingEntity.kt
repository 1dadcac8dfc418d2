package app.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * The unique index on readid allows at most one reading per non-null readid. Deleting a
 * MeterEntity row also deletes its readings.
 */
@Entity(
        foreignKeys = [
            ForeignKey(entity = MeterEntity::class, parentColumns = arrayOf("mid"), childColumns = arrayOf("mid"), onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.NO_ACTION, deferred = true)
        ],
        indices = [
            Index(value = ["confrsid"], unique = true),
            Index(value = ["uploaded"]),
            Index(value = ["serial"]),
            Index(value = ["mid"]),
            Index(value = ["readid"], unique = true)],
)
class ReadingEntity(
        @PrimaryKey(autoGenerate = true)
        var confrsid: Int = 0,
        var mid: Int? = null,
        var readid: Int? = null,
        var rawdata: String? = null,
        var profileApplied: Boolean = false,
        var miu: String? = null,
        var uploaded: Boolean = false,
        var success: Boolean = false,
        var serial: String? = null,
        var configurationDateTime: DateTime? = null
    ): UploadableEntity {

    // The key is non-null and defaults to 0, which Room's autoGenerate treats as unset, so an
    // unsaved reading reports 0.
    override fun entityPrimaryId() = confrsid
    override fun isEntityUploaded() = uploaded
}
