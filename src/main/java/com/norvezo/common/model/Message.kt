/*
 * A message with a severity level, a text and the time it was created.
 */
package com.norvezo.common.model

import com.norvezo.reader.db.utils.StringUtils2

import org.joda.time.DateTime

data class Message(
        val errorLevel: ErrorLevel,
        val text: String
) {
    /**
     * Set at construction, including by copy(), and left out of equals and hashCode. Two messages
     * with the same level and text are therefore equal whatever their times.
     */
    val dateTime: DateTime = DateTime.now()

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Message)
            return false
        if (errorLevel != other.errorLevel)
            return false
        if (text != other.text)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = errorLevel.hashCode()
        result = result * 31 + text.hashCode()
        return result
    }

    override fun toString(): String {
        return StringUtils2.format("%s %s", errorLevel, text)
    }
}
