/*
 * Defines a Room entity for a meter format, keyed by mfid, which it reports as its primary id.
 */
package app.db.dao

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class MeterFormatEntity(
    @PrimaryKey var mfid: Int = 0,
    var name: String = ""
) : Identifiable {

    override fun entityPrimaryId(): Int {
        return mfid
    }
}
