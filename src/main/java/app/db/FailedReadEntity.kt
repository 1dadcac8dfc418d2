/*
 * Records one failed meter read attempt, with its time, location and optional reason, and exposes
 * its key and upload flag through UploadableEntity.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

data class FailedReadEntity(
    @PrimaryKey(autoGenerate = true) var failedReadId: Int? = null,
    @ColumnInfo(name = "mid") var mid: Int = 0,
    @ColumnInfo(name = "attempttime") var attempttime: String = "",
    @ColumnInfo(name = "gps") var gps: String = "",
    @ColumnInfo(name = "reason") var reason: String? = null,
    @ColumnInfo(name = "type") var type: String? = null,
    @ColumnInfo(name = "uploaded") var uploaded: Boolean = false,
    @ColumnInfo(name = "miu") var miu: String? = null,
    @ColumnInfo(name = "meterserial") var meterserial: String = ""
) : UploadableEntity {
    override fun entityPrimaryId(): Int {
        // Yields -1 while failedReadId is still null, so callers always receive an Int.
        return failedReadId ?: -1
    }

    override fun isEntityUploaded(): Boolean {
        return uploaded
    }
}
