package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class FenroFenEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(index = true)
    var registerid: Long = -1,
    var maid: Long = -1,
    var name: String = "",
    var displayOrder: Int = -1,
    var ref: String = "",
    var mandatory: Boolean = false,
    var consumption: Boolean = false,
    var muid: Int = -1,
    var mfid: Int = -1
) : Comparable<FenroFenEntity>, EntityWithId {

    /**
     * Rows with equal displayOrder compare as 0 even if other fields differ, and a stable sort
     * keeps them in input order.
     */
    override fun compareTo(other: FenroFenEntity): Int {
        return displayOrder.compareTo(other.displayOrder)
    }

    /**
     * toInt keeps only the low 32 bits of the Long key.
     */
    override fun entityPrimaryId(): Int = registerid.toInt()

}
