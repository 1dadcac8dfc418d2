/*
 * Formats each byte as two uppercase hex digits, joined by an optional separator.
 */
package com.zallalio.temetrablekit.extentions

fun ByteArray.toHexString(separator: String = ""): String {
    return joinToString(separator = separator) { eachByte -> "%02X".format(eachByte) }
}
