/*
 * Reads a string such as `size="10 mm" bold` into the target map, here giving size → 10 mm and
 * bold → an empty string. parse clears the map unless appending, loads the first character, then
 * alternates readToken for a key and, when an '=' follows, for a value. All movement goes through
 * nextChar, which keeps current equal to the character at position, or EOT once position reaches
 * end. quoteIfRequired produces text that readToken reads back as a single token.
 */
package com.norvezo.reader.db.model

import java.util.TreeMap

/**
 * Parses whitespace-separated key=value pairs, where keys and values may be
 * quoted with single or double quotes, into the target map.
 */
class KeyValueParser(val source: String, val target: TreeMap<String, String>) {
    /**
     * Starts before the first character so that the first nextChar lands on index 0.
     */
    private var position = -1
    /**
     * Stays 0 until parse sets it, so any nextChar before parse reports EOT.
     */
    private var end = 0
    private var current = EOT

    fun nextChar(): Unit {
        ++position
        if (position >= end) {
            current = EOT
        } else {
            current = source[position]
        }
    }

    fun skipSpaces(): Unit {
        while (current != EOT && current <= ' ') {
            nextChar()
        }
    }

    fun readToken(): String {
        val delimeter: Char

        skipSpaces()
        if (current == '"' || current == '\'') {
            delimeter = current
            nextChar()
        } else {
            delimeter = ' '
        }

        // Unquoted tokens end at whitespace or '='; quoted ones only at the closing quote
        val start = position
        while (current != EOT && current != delimeter && ((current > ' ' && current != '=') || delimeter.code != ' '.code)) {
            nextChar()
        }

        val text = source.substring(start, position)
        // Consumes the closing quote so the next token does not start on it; an unclosed quote
        // takes everything to the end of the source.
        if (current == delimeter && delimeter.code != ' '.code) {
            nextChar()
        }

        return text
    }

    fun parse(append: Boolean = false): Unit {
        if (!append) {
            target.clear()
        }

        end = source.length
        nextChar()

        while (position < end) {
            val key = readToken()
            skipSpaces()

            // A key without '=' is stored with an empty value, and a repeated key overwrites the
            // earlier value.
            val value = if (current == '=') {
                nextChar()
                readToken()
            } else {
                ""
            }

            target.put(key, value)
        }
    }

    companion object {
        val EOT: Char = '\u0000'

        fun quoteIfRequired(str: String?): String {
            if (str == null) {
                // A null input yields the literal text null rather than a quoted or empty value.
                return "null"
            }

            for (i in 0 .. str.length - 1) {
                // Embedded double quotes become spaces because readToken has no escape, so `say
                // "hi"` becomes `"say  hi "`.
                if (str[i] <= ' ' || str[i] == '"' || str[i] == '=' || (i == 0 && str[i] == '\'')) {
                    return StringBuilder()
                        .append('"')
                        .append(str.replace('"', ' '))
                        .append('"')
                        .toString()
                }
            }

            return str
        }
    }
}
