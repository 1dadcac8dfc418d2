/*
 * Maps a read's source to an integer code and to a name used in XML. Two companion maps, filled
 * once at initialisation, give lookups by code and by name. Any miss returns Unknown.
 */
package com.norvezo.reader.db.model

import java.util.HashMap
import java.util.Locale

enum class ReadSource(val code: Int, val xmlName: String) {
    Unknown               (0, "unknown"),
    Reader                (1, "reader"),
    Customer              (2, "customer"),
    Estimated             (3, "estimated");

    companion object {
        val mapByXmlName = hashMapOf<String, ReadSource>()
        val mapByCode    = hashMapOf<Int,    ReadSource>()

        init {
            for (type in values()) {
                // Keys are lowercased with Locale.ROOT, and parse lowercases its input the same
                // way, so "READER" finds Reader.
                mapByXmlName[type.xmlName.lowercase(Locale.ROOT)] = type
                mapByCode   [type.code]                           = type
            }
        }

        /**
         * For example, fromCode(3) returns Estimated, while fromCode(7) returns Unknown.
         */
        fun fromCode(code: Int): ReadSource      = mapByCode[code] ?: Unknown

        /**
         * An empty or unrecognised string returns Unknown rather than throwing.
         */
        @JvmStatic
        fun parse(value: String): ReadSource = mapByXmlName[value.lowercase(Locale.ROOT)] ?: Unknown

    }
}
