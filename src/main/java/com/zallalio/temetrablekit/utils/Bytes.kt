package com.zallalio.temetrablekit.utils

object Bytes {
    /**
     * Checksum of a beacon packet: the sum of the bytes from [start] (inclusive) to [end]
     * (exclusive), kept to its low 8 bits.
     */
    fun checksum(bytes: ByteArray, start: Int = 0, end: Int = bytes.size): Byte {
        var sum = 0
        for (i in start until end) {
            sum += bytes[i].toInt() and 0xFF
        }
        return (sum and 0xFF).toByte()
    }
}
