/*
 * Room converter storing a ProvisionningMode as its integer code.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.norvezo.reader.db.model.ProvisionningMode

class ProvisionningModeConverter {
    @TypeConverter
    fun intToProvisionningMode(code: Int): ProvisionningMode {
        // A null from fromInt falls back to None, and a null mode is written as 0.
        return ProvisionningMode.fromInt(code) ?: ProvisionningMode.None
    }

    @TypeConverter
    fun provisionningModeToInt(provisionningMode: ProvisionningMode?): Int {
        return provisionningMode?.code ?: 0
    }
}
