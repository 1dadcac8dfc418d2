/*
 * Renders an unsigned byte in binary, left-padded with zeros to eight digits, so 5 becomes
 * 00000101.
 */
package com.zallalio.temetrablekit.extentions

fun UByte.toBinString() =
    toString(2).padStart(8 ,'0')
