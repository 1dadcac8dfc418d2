package com.norvezo.common.masters.michaelrac

/**
 * wM-Bus manufacturer ids: three letters packed into 15 bits, 5 bits a letter ('A' = 1), the first
 * letter highest. "APA" is 1537.
 */
fun manufacturerCodeToId(code: String): Int =
    (((if (code.length > 0) code[0] else ' ').code and 0x1f) shl 10) or
        (((if (code.length > 1) code[1] else ' ').code and 0x1f) shl 5) or
        ((if (code.length > 2) code[2] else ' ').code and 0x1f)

/** The three-letter code of a manufacturer id, the inverse of [manufacturerCodeToId]. */
fun manufacturerIdToCode(id: Short): String {
    val value = id.toInt() and 0x7fff
    return charArrayOf(
        ((value shr 10) and 0x1f).plus(64).toChar(),
        ((value shr 5) and 0x1f).plus(64).toChar(),
        (value and 0x1f).plus(64).toChar()
    ).concatToString()
}
