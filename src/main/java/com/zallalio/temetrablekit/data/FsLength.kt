/*
 * Splits one byte into two integer fields, fs and length.
 */
package com.zallalio.temetrablekit.data

import com.zallalio.temetrablekit.extentions.toBinString

data class FsLength(
    val fs: Int,
    val length: Int
) {
    companion object {
        private val BITS_RANGE_FS = 0..2
        private val BITS_RANGE_FS_LENGTH = 3..7
        /**
         * Characters 0..2 of the unsigned byte's binary text become fs, and characters 3..7 become
         * length, each parsed in base 2.
         */
        fun create(b: Byte) = b.toUByte().toBinString().let {
            FsLength(
                fs = it.slice(BITS_RANGE_FS).toInt(2),
                length = it.slice(BITS_RANGE_FS_LENGTH).toInt(2)
            )
        }
    }

}
