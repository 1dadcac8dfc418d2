/*
 * Keeps tags in a name-keyed map and converts them to and from a space-separated string of bare
 * names and name=value pairs. TagStringParser reads the string one character at a time through pos
 * and curChar and hands each pair to setTag on the owning MutableTags, so a repeated name keeps
 * its last value. toString writes the map back in insertion order, quoting values through
 * Tag.stringValue.
 */
package com.norvezo.common.model

class MutableTags {

    data class Tag(val name: String, val value: String) {
        val stringValue: String

        init {
            // A value with no space and no double quote is written raw. Any other value is wrapped
            // in double quotes with each inner quote doubled, so a b gives "a b" and a"b gives
            // "a""b". An empty value passes through unchanged.
            stringValue = if (value.indexOf(' ') < 0 && value.indexOf('"') < 0) {
                value
            } else {
                if (value.indexOf('"') < 0) { // if value does not contain quote
                    "\"$value\""
                } else {
                    "\"" + value.replace("\"", "\"\"") + "\""
                }
            }
        }
    }

    class TagStringParser(val tagString: String, val tags: MutableTags) {
        private val length = tagString.length
        /**
         * Starting at -1 lets the init call to nextChar land on index 0. curChar becomes null once
         * pos reaches the end, and the loops below stop on null.
         */
        private var pos = -1
        private var curChar: Char? = null

        init {
            nextChar()
        }

        fun nextChar() {
            pos += 1
            curChar = if (pos < length) {
                tagString[pos]
            } else {
                null
            }
        }

        fun parse() {
            while (curChar != null) {
                parseTag()
            }
        }

        private fun parseTag() {
            val name = parseName()
            // A name with no '=' is stored with an empty value, so flag x=1 yields flag with ""
            // and x with 1.
            val value = if (curChar != null && curChar == '=') {
                nextChar()
                parseString()
            } else
                ""
            skipSpaces()
            tags.setTag(name, value)
        }

        private fun parseString(): String {
            skipSpaces()
            // Either quote character opens a quoted value. Any other value runs to the next space
            // or tab, so a=b=c gives a the value b=c.
            return if (curChar != null && curChar == '"' || curChar != null && curChar == '\'') {
                parseQuotedString()
            } else {
                parseNonQuotedString()
            }
        }

        // A doubled quote character inside a quoted string stands for one literal quote
        private fun parseQuotedString(): String {
            // The opening character is remembered, so a single-quoted value may hold double
            // quotes. For example "a""b" reads as a"b, and an unterminated string returns what was
            // read up to the end of input.
            val quoteChar = curChar
            val out = StringBuilder()
            while (true) {
                if (curChar != quoteChar) {
                    break
                }
                do {
                    nextChar()
                    while (curChar != null && curChar != quoteChar) {
                        out.append(curChar!!)
                        nextChar()
                    }
                    nextChar()
                    if (curChar == quoteChar)
                        out.append(curChar)
                    else
                        break
                } while (true)
            }
            return out.toString()
        }

        // An unquoted name ends at '=' as well as at a space or tab.
        private fun parseName(): String {
            skipSpaces()
            // Quoted names may contain spaces or '='.
            if (curChar == '"' || curChar == '\'') return parseQuotedString()
            val start = pos
            while (curChar != null && curChar != ' ' && curChar != '\t' && curChar != '=') {
                nextChar()
            }
            return tagString.substring(start, pos)
        }

        private fun parseNonQuotedString(): String {
            val start = pos
            while (curChar != null && curChar != ' ' && curChar != '\t') {
                nextChar()
            }
            return tagString.substring(start, pos)
        }

        fun skipSpaces() {
            while (curChar == ' ' || curChar == '\t')
                nextChar()
        }
    }

    private val content = mutableMapOf<String, Tag>()

    /**
     * Replaces any existing tag of the same name.
     */
    fun setTag(name: String, value: String = "") {
        setTag(Tag(name, value))
    }

    fun setTag(tag: Tag) {
        content[tag.name] = tag
    }

    /**
     * A null or empty key list gives true.
     */
    fun containsAll(keys: Iterable<String>?): Boolean = keys
        ?.none { !content.containsKey(it) } ?: true // false if any is missing

    /**
     * A null or empty key list gives false.
     */
    fun containsAny(keys: Iterable<String>?): Boolean = keys
        ?.any { content.containsKey(it) } ?: false

    /**
     * Returns the raw, unquoted value. A bare flag gives "", while a missing name gives null.
     */
    fun getTag(name: String): String? =
        content[name]?.value

    fun hasTag(name: String): Boolean =
        content.containsKey(name)

    fun isEmpty(): Boolean =
        content.isEmpty()

    fun parse(tagString: String) =
        TagStringParser(tagString, this).parse()

    fun removeTag(name: String) {
        content.remove(name)
    }

    override fun toString(): String {
        val sb = StringBuilder()

        for (tag in content.values) {
            if (sb.isNotEmpty()) {
                sb.append(' ')
            }
            sb.append(tag.name)
            // An empty value is written as a bare name, which parse reads back as an empty value.
            if (tag.value.isNotEmpty()) {
                sb.append('=')
                sb.append(tag.stringValue)
            }
        }

        return sb.toString()
    }
}
