/*
 * Room entity for the unit table, holding a unit's name, ASCII-safe name and times-1000 legend,
 * all nullable. A row without a muid reports -1 as its id.
 */
package com.norvezo.reader.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unit")
class MeterUnitEntity: ReaderEntity {
    @PrimaryKey
    @ColumnInfo(name = "muid")
    var muid: Int? = null

    @ColumnInfo(name = "name")
    var name: String? = null

    @ColumnInfo(name = "ascii_safe_name")
    var asciSafeName: String? = null

    @ColumnInfo(name = "times_1000_legend")
    var times1000Legend: String? = null

    override fun entityPrimaryId(): Int = muid ?: -1
}
