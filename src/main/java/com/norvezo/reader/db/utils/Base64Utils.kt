package com.norvezo.reader.db.utils

import android.util.Base64

/** Base64 helpers called as Base64Utils.x. */
object Base64Utils {
    // Standard Base64 of 16 zero bytes
    @JvmField val ALL_ZEROS_KEY: String = Base64.encodeToString(ByteArray(16), Base64.NO_WRAP);

    // Re-encodes a URL-safe Base64 string as standard Base64 without line wraps
    @JvmStatic fun urlSafeToStandard(key: String): String = Base64.encodeToString(Base64.decode(key, Base64.URL_SAFE or Base64.NO_WRAP), Base64.NO_WRAP)
}
