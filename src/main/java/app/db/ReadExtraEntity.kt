/*
 * Room entity for table readextra3. Each row holds a byte blob, a completion time and a type tag
 * for one ReadEntity row, linked by readid. Deleting that row deletes its extras, and the
 * foreign-key check is deferred until commit. It reports its id and upload flag through
 * UploadableEntity.
 */
package app.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.norvezo.reader.db.ReadEntity

@Entity(
    tableName = "readextra3",
    indices = [
        Index(value = ["readid"]),
        Index(value = ["uploaded"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = ReadEntity::class,
            parentColumns = arrayOf("readid"),
            childColumns = arrayOf("readid"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.NO_ACTION,
            deferred = true
        )
    ]
)
data class ReadExtraEntity(
    @PrimaryKey(autoGenerate = true)
    var extraid: Int? = null,
    var readid: Int? = null,
    var extra: ByteArray? = null,
    var completiontime: String? = null,

    /**
     * Free-form type tag; there's nothing to enforce its type.
     */
    var type: String? = null,
    var uploaded: Boolean = false,
): UploadableEntity {
    // A row not yet inserted has a null extraid, so it reports -1.
    override fun entityPrimaryId() = extraid ?: -1
    override fun isEntityUploaded() = uploaded
}
