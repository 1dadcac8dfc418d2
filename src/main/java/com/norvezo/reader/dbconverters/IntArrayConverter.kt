/*
 * Room type converter that stores an IntArray as a Gson JSON string, for example [1,2,3], and
 * reads it back.
 */
package com.norvezo.reader.dbconverters

import androidx.room.TypeConverter
import com.google.gson.Gson

class IntArrayConverter
{
    companion object {
        @TypeConverter
        @JvmStatic
        fun IntArrayToJsonString(codes: IntArray?) : String {
            // Null and empty arrays are both stored as "", so they read back as an empty array,
            // never null.
            if (codes == null || codes.isEmpty())
                return ""
            val gson: Gson = Gson()
            return gson.toJson(codes)
        }

        @TypeConverter
        @JvmStatic
        fun JsonStringToIntArray(value: String?) : IntArray {
            if (value != null && value.isNotEmpty()) {
                val gson: Gson = Gson()
                val arr: IntArray? = gson.fromJson(value, IntArray::class.java)
                return arr!!
            }
            // A null or empty string yields a new zero-length array.
            return IntArray(0)
        }
    }
}
