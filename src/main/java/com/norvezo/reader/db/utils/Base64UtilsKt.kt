/*
 * Converts a URL-safe Base64 string into standard Base64 by decoding it and re-encoding it without
 * line wraps.
 */
package com.norvezo.reader.db.utils

import android.util.Base64

val ALL_ZEROS_KEY = Base64.encodeToString(ByteArray(16), Base64.NO_WRAP)
fun String.urlSafeToStandard(): String = Base64.decode(this, Base64.URL_SAFE or Base64.NO_WRAP).let {
        Base64.encodeToString(
            it,
            Base64.NO_WRAP
        )
    }
