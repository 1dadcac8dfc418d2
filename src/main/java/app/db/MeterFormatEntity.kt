package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "meterformat")
data class MeterFormatEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "mfid") var mfid: Int = 0,
    @ColumnInfo(name = "name") var name: String = ""
) : EntityWithId {
    override fun entityPrimaryId() = mfid
}
