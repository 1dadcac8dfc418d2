/*
 * Room converter writing a ReadClassification as its priority and reading it back through fromId.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.ReadClassification

class ReadClassificationConverter {
    @TypeConverter
    fun intToReadClassification(id: Int?): ReadClassification? {
        // Null or negative ids read as null without calling fromId.
        return if (id == null || id < 0) null else ReadClassification.fromId(id)
    }

    @TypeConverter
    fun readClassifcationToInt(readClassification: ReadClassification?): Int? {
        return readClassification?.priority
    }
}
