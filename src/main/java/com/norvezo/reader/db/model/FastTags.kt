/*
 * Stores tags as a TreeMap whose keys compare case-insensitively, so "Foo" and "foo" are the same
 * entry. An optional string given to the constructor is parsed into the map by KeyValueParser.
 * toString writes the tags back as space-separated key or key=value tokens. Helpers check key
 * presence and read or write values as integers.
 */
package com.norvezo.reader.db.model

import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.IntParser
import java.util.TreeMap

/**
 * Case-insensitive tag map, optionally filled by parsing an initial key=value string.
 */
class FastTags(initialString: String? = null) : TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER) {
     /**
      * The superclass constructor has already set the case-insensitive comparator by the time this
      * runs, so parsed keys are stored in that order.
      */
     init {
         initialString?.also { string ->
             KeyValueParser(string, this).parse(false)
        }
    }

    /**
     * A null array returns true, as does an empty one. Each key lookup ignores case.
     */
    fun containsAll(array: Array<String>?): Boolean {
        array?.forEach {
            if (!containsKey(it)) {
                return false
            }
        }
        return true
    }

    /**
     * A null or empty array returns false.
     */
    fun containsAny(array: Array<String>?): Boolean {
        array?.forEach {
            if (containsKey(it)) {
                return true
            }
        }
        return false
    }

    /**
     * The tag is stored with an empty value, which toString writes as the bare key with no '='.
     */
    fun put(key: String): String? {
        return put(key,"")
    }

    /**
     * The default is used both when the key is absent and when IntParser yields null for its
     * value.
     */
    fun getAsInt(key: String, defaultValue: Int): Int = getAsInt(key) ?: defaultValue

    fun getAsInt(key: String):             Int?    = IntParser.parseInt(get(key))

    fun     putInt(key: String, value: Int) { put(key, value.toString()) }

    /**
     * Entries come out in case-insensitive key order. For example, {b="2", a=""} becomes "a b=2".
     */
    override fun toString(): String {
        if (size == 0) {
            return ""
        }
        val string = StringBuilder()
        forEach {
            if (string.isNotEmpty()) {
                string.append(' ')
            }
            string.append(KeyValueParser.quoteIfRequired(it.key))
            // When Conversion.toString returns null or an empty string, only the key is written.
            Conversion.toString(it.value,null)?.also { value ->
                if (value.isNotEmpty()) {
                    string.append('=')
                    string.append(KeyValueParser.quoteIfRequired(value))
                }
            }
        }
        return string.toString()
    }

}
