package com.norvezo.reader.db.model

import java.util.regex.Pattern

/**
 * A wireless M-Bus MIU address in its four parts. Its text form is
 * "manufacturer-sequence-version-device", zero-padded to 4, 8, 2 and 2 digits
 * (e.g. "0005-00001234-01-07").
 */
interface MBusMiu {
    val manufacturer: Short
    val miuseq: Int
    val productVersion: Byte
    val deviceType: Byte

    /** True for an address parsed without knowing the device family. */
    val isGenericMiu: Boolean

    companion object {
        /**
         * The full text form. Groups: 1 manufacturer, 2 the whole sequence, 3 its two leading
         * (year) digits when the sequence has more than six, 4 the rest of the sequence,
         * 5 version, 6 device type.
         */
        @JvmField
        val fullMBusFormat: Pattern = Pattern.compile("^(\\d{1,4})-((\\d{2})??(\\d{1,6}))-(\\d{1,2})-(\\d{1,2})$")

        /** The sequence number alone, as group 1. */
        @JvmField
        val sequenceOnlyFormat: Pattern = Pattern.compile("^(\\d{1,8})$")
    }
}
