/*
 * Room converter storing a NoteType by its enum name.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.NoteType

class NoteTypeConverter {

    @TypeConverter
    fun noteTypeToString(type: NoteType): String = type.name

    @TypeConverter
    fun stringToNoteType(type: String): NoteType
            = if( type == "Account") NoteType.Account else NoteType.Meter

}
