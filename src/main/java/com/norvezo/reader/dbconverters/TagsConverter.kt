/*
 * Room converter between Tags and text.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.Tags

class TagsConverter {
    @TypeConverter
    fun stringToTags(tags: String?): Tags {
        // A null column gives Tags.empty() rather than null.
        return if (tags == null) Tags.empty() else Tags(tags)
    }

    @TypeConverter
    fun tagsToString(tags: Tags?): String {
        // Empty tags store as an empty string, like null.
        return if (tags == null || tags.isEmpty()) "" else tags.toString()
    }
}
