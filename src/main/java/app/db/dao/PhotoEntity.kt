/*
 * Maps one row of the photos table. A row describes a photo file with its time, meter serials,
 * comment, category, network code and a replacesMid value, and reports its upload state through
 * UploadableEntity.
 */
package app.db.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norvezo.reader.db.utils.ValueUtils
import org.joda.time.DateTime

@Entity(tableName = "photos")
data class PhotoEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "photoid")
    var photoid: Int? = null,

    @ColumnInfo(name = "phototime")
    var phototime: DateTime = DateTime(0),

    @ColumnInfo(name = "mid")
    var mid: Int? = 0,

    @ColumnInfo(name = "filename")
    var filename: String = "",

    @ColumnInfo(name = "meterserial")
    var meterserial: String? = null,

    @ColumnInfo(name = "invalidmeterserial")
    var invalidMeterSerial: String? = null,

    @ColumnInfo(name = "comment")
    var comment: String? = null,

    @ColumnInfo(name = "category")
    var category: Int? = 0,

    @ColumnInfo(name = "uploaded")
    var uploaded: Int = 0,

    @ColumnInfo(name = "web")
    var web: Boolean = false,

    @ColumnInfo(name = "networkcode")
    var networkCode: String = "",

    @ColumnInfo(name = "ReplacesMid")
    var replacesMid: Int = 0
): UploadableEntity {
    companion object

    /**
     * A photo that has not been saved still has a null photoid, so it reports -1.
     */
    override fun entityPrimaryId(): Int {
        return photoid ?: -1
    }

    /**
     * Unlike LeakInvestigationEntity's Boolean flag, uploaded is stored as an Int and converted by
     * ValueUtils.toBoolean.
     */
    override fun isEntityUploaded(): Boolean {
        return ValueUtils.toBoolean(uploaded)
    }
}
