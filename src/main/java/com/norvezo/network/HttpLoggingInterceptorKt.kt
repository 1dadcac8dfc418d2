/*
 * Guesses whether an okio Buffer holds text by decoding up to 16 code points from its first 64
 * bytes and rejecting non-whitespace control characters.
 */
package com.norvezo.network

import okio.Buffer

internal fun Buffer.isProbablyUtf8(): Boolean {
    return try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64L)
        // Copying leaves the source buffer unconsumed.
        copyTo(prefix, 0L, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: Throwable) {
        false
    }
}
