/*
 * Pairs raw bytes with an optional decoded value of any type.
 */
package com.norvezo.common.reading.wmbusdecoder

data class ParsedDataValue(
    val raw: ByteArray,
    val value: Any? = null
)
