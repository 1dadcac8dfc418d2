package com.norvezo.syvivik.domain.formdata

/**
 * Holds both messages side by side; nothing here requires them to differ.
 */
data class SafetyMessageData(
    val originalSafetyMessage: String,
    val newSafetyMessage: String,
    val frozen: Boolean,
    val isProximityFallback: Boolean
)
