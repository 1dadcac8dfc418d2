/*
 * Parses whitespace-separated key=value tokens from source into target, a TreeMap, so keys end up
 * sorted and a repeated key keeps its last value. pos, len and curChar form one shared cursor that
 * nextChar advances, with EOT marking the end; keys and values may be wrapped in double or single
 * quotes.
 */
package com.norvezo.reader.db.model

import java.util.TreeMap

class FastTagParser(val source: String, val target: TreeMap<String, String>) {

    private var pos = -1
    private var len = 0
    private var curChar = EOT

    companion object {
        val EOT = Char(0)

        private fun String.containsSpaceOrQuoteOrNonAscii() = any { it.code <= 32 || it == '"' }

        /**
         * Null becomes the bare text null. Otherwise the value is wrapped in double quotes when it
         * is empty, contains '=', starts with a single quote, or holds a space, control character
         * or double quote; inner double quotes become spaces.
         */
        fun quoteIfRequired(value: String?): String {
            value ?: return "null"
            return if (value.isEmpty() || value.contains('=') || value.startsWith('\'') || value.containsSpaceOrQuoteOrNonAscii())
                "\"" + value.replace('"', ' ') + "\""
            else value
        }
    }

    fun nextChar() {
        if (++pos >= len) {
            curChar = EOT
        } else
            curChar = source[pos]
    }

    fun skipSpaces() {
        while (curChar != EOT && curChar.code <= 32)
            nextChar()
    }

    private fun parseString(): String {
        skipSpaces()
        return when {
            curChar == '"' || curChar == '\'' -> parseQuotedString()
            else -> {
                val start = pos
                while (curChar.code > 32 && curChar != '=') {
                    nextChar()
                }
                source.substring(start, pos)
            }
        }
    }

    private fun parseQuotedString(): String {
        val terminal = curChar
        nextChar()
        val start = pos
        while (curChar != EOT && curChar != terminal) {
            nextChar()
        }
        val s = source.substring(start, pos)
        if (curChar == terminal) {
            nextChar()
        }
        return s
    }

    fun parse(append: Boolean = false) {
        if (!append) {
            target.clear()
        }
        len = source.length
        nextChar()
        // For example, a=1 b="x y" c gives a=1, b=x y, and c mapped to an empty string.
        while (pos < len) {
            val k = parseString()
            skipSpaces()
            val v = if (curChar == '=') {
                nextChar()
                parseString()
            } else ""
            target[k] = v
        }
    }
}
