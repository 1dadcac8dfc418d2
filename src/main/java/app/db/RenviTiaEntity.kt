/*
 * Maps one amr_group row keyed by gid, and entityPrimaryId reports -1 while gid is null.
 */
package app.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "amr_group")
data class RenviTiaEntity(
    @PrimaryKey
    var gid: Int? = null,
    var ref: String = "",
    var comment: String = "",
    var tagString: String = "",
    var location: String = "",
    var meterCount: Int = -1
) : EntityWithId {
    override fun entityPrimaryId(): Int {
        return gid ?: -1
    }
}
