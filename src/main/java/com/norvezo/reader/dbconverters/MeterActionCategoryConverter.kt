/*
 * Room converter that stores a MeterActionCategory as its toString text and parses it back with
 * fromString; neither direction accepts null.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.MeterActionCategory

class MeterActionCategoryConverter {
    @TypeConverter
    fun MeterActionCategoryToString(action : MeterActionCategory ): String {
        return action.toString()
    }

    @TypeConverter
    fun StringToMeterActionCategory( action:String ) : MeterActionCategory{
        return MeterActionCategory.fromString( action );
    }
}
