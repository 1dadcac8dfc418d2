/*
 * Room row for a timestamped event of a given type belonging to one meter through mid, with an
 * optional gps value. The uploaded flag is exposed through UploadableEntity, so generic upload
 * code can check it.
 */
package app.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a MeterEntity row also deletes its progress events; the mid index serves that
 * lookup.
 */
@Entity(  tableName = "progressevents",
          foreignKeys = [
            ForeignKey(
                entity = MeterEntity::class,
                parentColumns = ["mid"],
                childColumns = ["mid"],
                onDelete = ForeignKey.CASCADE)
          ],
          indices = [Index(value = ["mid"], name = "idx_pv_mid2")])
data class ProgressEventEntity(
    @PrimaryKey(autoGenerate = true) var progresseventId: Int? = null,
    var mid: Int = 0,
    var eventTime: String = "",
    var eventType: String = "",
    var gps: String? = null,
    var uploaded: Boolean = false,
) : UploadableEntity {
    /**
     * progresseventId stays null until Room assigns one on insert, so an event that has not been
     * inserted reports -1.
     */
    override fun entityPrimaryId(): Int = progresseventId ?: -1
    override fun isEntityUploaded(): Boolean = uploaded
}
