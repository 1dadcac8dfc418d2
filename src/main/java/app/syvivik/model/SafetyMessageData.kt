/*
 * Pairs an original and a new safety message with the frozen and proximity-fallback flags.
 */
package app.syvivik.model

data class SafetyMessageData(
    val originalSafetyMessage: String,
    val newSafetyMessage: String,
    val frozen: Boolean,
    val isProximityFallback: Boolean
)
