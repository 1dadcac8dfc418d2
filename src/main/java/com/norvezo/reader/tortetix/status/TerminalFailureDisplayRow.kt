/*
 * Holds one terminal failure's values as plain display fields.
 */
package com.norvezo.reader.tortetix.status

data class TerminalFailureDisplayRow(
    val mid: Int,
    val time: String,
    val meterSerial: String,
    val description: String,
)
