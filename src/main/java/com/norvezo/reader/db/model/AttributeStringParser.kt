/*
 * Parses whitespace-separated key=value text into a sorted map and quotes strings so they can be
 * written back in that form. Values may be wrapped in single or double quotes. A single cursor
 * (mPos, mCurrentChar) moves one character at a time through nextChar, and parse, readValue and
 * skipSpaces all read and advance it.
 */
package com.norvezo.reader.db.model

import java.util.TreeMap

class AttributeStringParser(val source: String, val target: TreeMap<String, String>) {
    private var mLength: Int = 0
    private var mPos: Int = -1
    private var mCurrentChar: Char = EOT

    private val currentChar: Char
        get() = mCurrentChar

    /**
     * For a=1 b='x y' c the map gets a=1, b=x y and c with an empty value, and a repeated key
     * keeps its last value.
     */
    fun parse(append: Boolean = false) {
        if (!append)
            target.clear()
        mLength = source.length
        nextChar()
        while (mPos < mLength) {
            val key = readValue()
            skipSpaces()
            val value = if (mCurrentChar == '=') {
                nextChar()
                readValue()
            } else {
                ""
            }
            target[key] = value
        }
    }

    fun skipSpaces() {
        while (currentChar != EOT && currentChar <= ' ') {
            nextChar()
        }
    }

    private fun readValue(): String {
        skipSpaces()
        val startChar = currentChar
        return if (startChar == '\'' || startChar == '"') {
            // Quoted string...
            nextChar()
            val begin = mPos
            // An unclosed quote runs to the end of the text.
            while (currentChar != EOT && currentChar != startChar) {
                nextChar()
            }
            val quoted = source.substring(begin, mPos)
            if (mCurrentChar == startChar) {
                nextChar()
            }
            quoted
        } else {
            val begin = mPos
            // Unquoted tokens stop at whitespace, control characters or '=', so =x yields an empty
            // key.
            while (currentChar > ' ' && currentChar != '=') {
                nextChar()
            }
            source.substring(begin, mPos)
        }
    }

    fun nextChar() {
        mPos++
        if (mPos < mLength) {
            mCurrentChar = source[mPos]
        } else {
            mCurrentChar = EOT
        }
    }

    companion object {
        val EOT = '\u0000' // end of text

        /**
         * Quotes text that readValue would otherwise split, turning embedded double quotes into
         * spaces, so a b becomes "a b" and null becomes the word null.
         */
        fun quoteIfRequired(s: String?): String {
            val str = s ?: "null"
            if (str.isEmpty()) return "\"\""
            for (i in str.indices) {
                if (str[i] <= ' ' || str[i] == '"' || str[i] == '=' || (i == 0 && str[i] == '\'')) {
                    // Escape quotes, simply by replacing them...
                    return "\"" + str.replace('\"', ' ') + "\""
                }
            }
            return str
        }
    }
}
