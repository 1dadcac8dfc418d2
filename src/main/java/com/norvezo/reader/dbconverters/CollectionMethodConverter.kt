/*
 * Room converter storing a CollectionMethod as its cmid integer.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.CollectionMethod

class CollectionMethodConverter {
    @TypeConverter
    fun collectionMethodToInt(collectionMethod: CollectionMethod?): Int? {
        return collectionMethod?.cmid
    }

    @TypeConverter
    fun intToCollectionMethod(code: Int?): CollectionMethod? {
        // Null or zero columns read back as null, so zero never reaches fromCmid.
        return if (code == null || code == 0) null else CollectionMethod.fromCmid(code)
    }
}
