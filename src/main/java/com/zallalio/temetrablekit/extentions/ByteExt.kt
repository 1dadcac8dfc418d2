/*
 * Formats bytes as text: binary padded to eight digits, hexadecimal without padding.
 */
package com.zallalio.temetrablekit.extentions

fun Byte.toBinString(): String {
    return this.toString(2).padStart(8 ,'0')
}

fun Byte.toHexString() =
    toString(16)

fun UByte.toHexString(): String = this.toString(16)
