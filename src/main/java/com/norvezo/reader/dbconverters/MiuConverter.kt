/*
 * Room type converter that stores a MiuDevice as its miuString and reads any non-empty string back
 * as an UnknownCollectionMethod, whichever MiuDevice type was written.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.MiuDevice
import com.norvezo.reader.db.model.UnknownCollectionMethod

class MiuConverter
{
    @TypeConverter
    fun miuToString(device: MiuDevice?) = device?.miuString

    @TypeConverter
    fun stringToMiu(value: String?) : MiuDevice? {
        // Null and empty strings read back as no device.
        if (value == null || value.isEmpty())
            return null
        return UnknownCollectionMethod(value)
    }
}
