/*
 * Maps one row of the photos table, whose id Room generates, and reports that id and the uploaded
 * state through UploadableEntity.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norvezo.reader.db.utils.ConversionUtils
import org.joda.time.DateTime

@Entity(tableName = "photos")
data class PhotoEntity(
    @PrimaryKey(autoGenerate = true)
    var photoid: Long? = null,
    var phototime: DateTime = DateTime(0),
    var mid: Int? = 0,
    var filename: String = "",
    var meterserial: String? = null,
    var invalidMeterSerial: String? = null,
    var comment: String? = null,
    var category: Int? = 0,
    var uploaded: Int = 0,
    var web: Boolean = false,
    var networkCode: String = "",
    var replacesMid: Int = 0,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var accuracy: Float? = null,
    var loadMeta: Boolean = true

) : UploadableEntity {
    override fun entityPrimaryId(): Int {
        // Returns -1 when photoid is null or when the Long lies outside the Int range.
        val id = photoid ?: return -1
        return if (id in Int.MIN_VALUE..Int.MAX_VALUE) {
            id.toInt()
        } else {
            -1
        }
    }

    /**
     * uploaded is held as an Int and turned into a Boolean by ConversionUtils.
     */
    override fun isEntityUploaded(): Boolean {
        return ConversionUtils.toBoolean(uploaded)
    }



    companion object

}
