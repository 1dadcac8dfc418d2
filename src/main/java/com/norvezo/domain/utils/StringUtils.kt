package com.norvezo.domain.utils

import android.icu.text.UnicodeSet

object StringUtils {

    /**
     * Returns false for blank input. Each character must be a digit, whitespace, or one of + - ( )
     * . #. isDigit also accepts non-ASCII Unicode digits.
     */
    fun String.isPhoneNumberDigitsOnly(): Boolean {

        if (isBlank()) return false

        for (char in this) {
            val isValidChar = char.isDigit() ||
                    char.isWhitespace() ||
                    char == '+' ||
                    char == '-' ||
                    char == '(' ||
                    char == ')' ||
                    char == '.' ||
                    char == '#'

            if (!isValidChar) {
                return false
            }
        }

        return true
    }

    fun Char.isValidSerialChar(): Boolean {
        // The explicit ranges admit only ASCII letters and digits, so accented or other non-Latin
        // letters are rejected.
        return (this in '0'..'9') ||
                (this in 'A'..'Z') ||
                (this in 'a'..'z') ||
                (this == '-') ||
                (this == '.') ||
                (this == '_') ||
                (this == '/') ||
                (this == ' ') ||
                (this == '+') ||
                (this == '@')
    }

    // Joins two strings with the separator, skipping the separator when either side is blank
    fun String.joinWith(other: String, separator: String = ", "): String {
        return when {
            isBlank() -> other
            other.isBlank() -> this
            else -> StringBuilder(length + other.length + separator.length)
                .append(this)
                .append(separator)
                .append(other)
                .toString()
        }
    }

    // Removes every character that is not valid in a meter serial.
    // The original string is returned when no character needs to be removed.
    fun String.stripCharactersForMeterSerial(): String {

        // Scans first so the common all-valid case allocates nothing. On the first invalid
        // character it rebuilds from index 0, e.g. "AB#1" becomes "AB1".
        for (i in indices) {
            val isValidChar = this[i].isValidSerialChar()

            if (!isValidChar) {
                val stringBuilder = StringBuilder()
                for (j in indices) {
                    val isCharValid = this[j].isValidSerialChar()
                    if (isCharValid) {
                        stringBuilder.append(this[j])
                    }
                }
                return stringBuilder.toString()
            }
        }

        // No character stripping was required.
        return this
    }

    /**
     * Frozen, so the set is immutable and can be shared across threads. Besides pictographs it
     * covers zero-width joiner, variation selector 16, the keycap combiner, regional indicators
     * (flag pairs) and tag characters, so whole joined sequences are removed.
     */
    private val emojiSetForDevice: UnicodeSet =
        UnicodeSet("[[:Extended_Pictographic:][\\u200D\\uFE0F\\u20E3][\\U0001F1E6-\\U0001F1FF][\\U000E0020-\\U000E007F]]")
            .freeze()

    fun String.stripEmojis(): String {
        var resultStr: StringBuilder? = null

        var index = 0
        while (index < length) {
            // Reads a surrogate pair as one code point so astral emoji are tested whole. charCount
            // below then advances by 2.
            val codePoint = Character.codePointAt(this, index)
            if (emojiSetForDevice.contains(codePoint)) {
                if (resultStr == null) {
                    // If we've found an emoji, instantiate a StringBuilder to
                    // store the result string (if we haven't already)
                    resultStr = StringBuilder(length)
                    // Also copy over any of the characters in the string prior to finding that emoji
                    for (i in 0 until index) {
                        // Copying by char is correct because index always sits on a code point
                        // boundary.
                        resultStr.append(this[i])
                    }
                }
            } else {
                if (resultStr != null) {
                    resultStr.appendCodePoint(codePoint)
                }
            }

            // Could be multiple characters in length
            index += Character.charCount(codePoint)
        }

        // If we haven't instantiated the result StringBuilder,
        // that means we didn't find any emojis, so just return the original input
        return resultStr?.toString() ?: this
    }

}
