/*
 * Names the CI byte values a frame header can carry, flags which of them count as OMS, and turns a
 * raw CI byte back into an entry.
 */
package com.norvezo.common.reading.wmbusdecoder

enum class CIValue(
    val value: Int,
    name: String
) {
    LONG_CLEAR(0x72, "Long frame, unencrypted"),
    LONG_ENCRYPTED(0x7A, "Long frame, encrypted"),
    COMPACT_CLEAR(0x8C, "Compact frame, unencrypted"),
    COMPACT_ENCRYPTED(0x8D, "Compact frame, encrypted"),
    SHORT_HEADER(0x70, "Short header"),
    SHORT_HEADER_ENCRYPTED(0x78, "Short header, encrypted"),
    MANUFACTURER_SPECIFIC(0x7F, "Manufacturer specific"),
    OMS_CLEAR(0xA0, "OMS frame, unencrypted (range start)"),
    OMS_ENCRYPTED(0xA1, "OMS frame, encrypted (example)");

    // CI values from 0xA0 upwards are treated as OMS frames
    val isOms: Boolean = value >= 0xA0

    companion object {
        /**
         * Linear search over entries; a byte with no entry, such as 0x71, yields null.
         */
        fun fromValue(value: Int): CIValue? = entries.find { it.value == value }
    }
}
