/*
 * Room converter storing a ReadType as its rtid integer.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.ReadType

class ReadTypeConverter {
    @TypeConverter
    fun intToReadType(code: Int): ReadType {
        // A null from fromRtid reads as Manual, and a null ReadType writes as 0.
        return ReadType.fromRtid(code) ?: ReadType.Manual
    }

    @TypeConverter
    fun readTypeToInt(readType: ReadType?): Int {
        return readType?.rtid ?: 0
    }
}
