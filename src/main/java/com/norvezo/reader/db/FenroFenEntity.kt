/*
 * Room entity for the FENROFEN table, with one register row per REGISTERID tied to a
 * meter-attributes row through MAID. It plugs into the ReaderEntity id scheme and sorts by display
 * order.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a MeterAttributesEntity row also deletes every register that has its MAID.
 */
@Entity(tableName = "FENROFEN", foreignKeys = [
    ForeignKey(entity = MeterAttributesEntity::class, parentColumns = ["MAID"], childColumns = ["MAID"], onDelete = ForeignKey.CASCADE)
])
data class FenroFenEntity(
    @PrimaryKey
    @ColumnInfo(name = "REGISTERID")
    var registerid: Long = -1L,

    @ColumnInfo(name = "MAID")
    var maid: Long = -1L,

    @ColumnInfo(name = "NAME")
    var name: String = "",

    @ColumnInfo(name = "DISPLAYORDER")
    var displayOrder: Int = -1,

    @ColumnInfo(name = "REF")
    var ref: String = "",

    @ColumnInfo(name = "MANDATORY")
    var mandatory: Boolean = false,

    @ColumnInfo(name = "RCONSUMPTION")
    var consumption: Boolean = false,

    @ColumnInfo(name = "muid")
    var muid: Int = -1, //Meter Unit

    @ColumnInfo(name = "mfid")
    var mfid: Int = -1

) : Comparable<FenroFenEntity>, ReaderEntity {
    /**
     * Narrows the Long REGISTERID to the Int id that ReaderEntity returns, so an unsaved row with
     * the default reports -1.
     */
    override fun entityPrimaryId() = registerid.toInt()
    override fun compareTo(other: FenroFenEntity): Int {
        // Sorting registers orders them by displayOrder ascending: for example, orders 5, -1 and 2
        // sort to -1, 2, 5. Equal orders compare as 0.
        return displayOrder.compareTo(other.displayOrder)
    }
}
