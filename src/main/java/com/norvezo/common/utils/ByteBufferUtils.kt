package com.norvezo.common.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads numOfBytes bytes in the buffer's order, advancing its position. Bytes 0x01 0x02 give
 * 0x0102 big endian and 0x0201 little endian.
 */
fun getBytesAsInt(buffer: ByteBuffer, numOfBytes: Int): Int {
    require(numOfBytes in 1..4) { "Number of bytes must be between 1 and 4." }
    return (0 until numOfBytes).fold(0) { sum, i ->
        val shiftAmount = if (buffer.order() == ByteOrder.BIG_ENDIAN) {
            8 * (numOfBytes - 1 - i)
        } else {
            8 * i
        }
        // 0xFF is to turn the signed byte into an unsigned int. If we did not, bytes 0 through
        // numOfBytes-2 in a little endian format of less than all 32 bits (4 bytes), would
        // be sign extended and get the value wrong. Also note the mask has two hexadecimal digits
        // which is 8 bits, that means every byte is in a 0-255 range which should be
        // interpreted unsigned and not signed, hence the conversion of the signed byte into an unsigned int.
        sum or (buffer.get().toInt() and 0xFF shl shiftAmount)
    }
}

/**
 * Same as getBytesAsInt for up to 8 bytes. Eight bytes with the top bit set come out negative.
 */
fun getBytesAsLong(buffer: ByteBuffer, numOfBytes: Int): Long {
    require(numOfBytes in 1..8) { "Number of bytes must be between 1 and 8." }
    return (0 until numOfBytes).fold(0L) { sum, i ->
        val shiftAmount = if (buffer.order() == ByteOrder.BIG_ENDIAN) {
            8 * (numOfBytes - 1 - i)
        } else {
            8 * i
        }
        // Masking stops sign extension, as in getBytesAsInt.
        sum or (buffer.get().toLong() and 0xFFL shl shiftAmount)
    }
}
