/*
 * Room converter storing a ReadSource as its integer code.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.ReadSource

class ReadSourceConverter {
    @TypeConverter
    fun intToReadSource(code: Int?): ReadSource {
        // Null or zero columns, and null sources on write, both map to Unknown.
        return if (code == null || code == 0) ReadSource.Unknown else ReadSource.fromCode(code)
    }

    @TypeConverter
    fun readSourceToInt(readSource: ReadSource?): Int {
        return readSource?.code ?: ReadSource.Unknown.code
    }
}
