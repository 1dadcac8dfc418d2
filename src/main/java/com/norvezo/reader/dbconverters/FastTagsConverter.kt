/*
 * Room converter between FastTags and its string form.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.FastTags

class FastTagsConverter {
    @TypeConverter
    fun stringToTags(tags: String?): FastTags {
        return FastTags(tags)
    }

    @TypeConverter
    fun tagsToString(tags: FastTags?): String {
        // Null tags become an empty string, never SQL null.
        return tags?.toString() ?: ""
    }
}
