package com.norvezo.reader.db.utils

import android.util.Base64

// Standard Base64 of 16 zero bytes
val ALL_ZEROS_KEY: String = Base64.encodeToString(ByteArray(16), Base64.NO_WRAP);

// Re-encodes a URL-safe Base64 string as standard Base64 without line wraps
fun urlSafeToStandard(key: String): String = Base64.encodeToString(Base64.decode(key, Base64.URL_SAFE or Base64.NO_WRAP), Base64.NO_WRAP)
