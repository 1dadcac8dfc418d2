/*
 * Room converter storing a TransponderType as its integer id.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.TransponderType

class TransponderTypeConverter {
    @TypeConverter
    fun intToTransponderType(code: Int): TransponderType {
        // A null from fromInt reads as Unknown, and a null type writes as 0.
        return TransponderType.fromInt(code) ?: TransponderType.Unknown
    }

    @TypeConverter
    fun transponderTypeToInt(transponderType: TransponderType?): Int {
        return transponderType?.id ?: 0
    }
}
