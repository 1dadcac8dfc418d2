/*
 * Helpers for byte buffers: a debug string listing each byte as signed decimal and unsigned hex,
 * and a forward search for a byte.
 */
package com.zallalio.temetrablekit.bluetooth

import com.zallalio.temetrablekit.extentions.toHexString

fun getBufferString(buffer: ByteArray, startIndex: Int? = null, endIndex: Int? = null): String {
    val start = startIndex ?: 0
    val end = endIndex ?: buffer.size
    var str = ""
    for (index in start until end) {
        str += " ${buffer[index]}=${buffer[index].toUByte().toHexString()}"
    }
    return str
}

fun ByteArray.indexOf(b: Byte, startIndex: Int): Int {
    for (index in startIndex until size) {
        if (this[index] == b) return index
    }
    // Also returned when startIndex is at or past size.
    return -1
}
