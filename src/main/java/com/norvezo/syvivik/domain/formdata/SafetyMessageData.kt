package com.norvezo.syvivik.domain.formdata

/**
 * Holds both messages side by side; nothing here requires them to differ. newSafetyMessage is null
 * until the message is updated on site.
 */
data class SafetyMessageData(
    val originalSafetyMessage: String,
    val newSafetyMessage: String?,
    val frozen: Boolean,
    val isProximityFallback: Boolean,
    val options: List<String> = emptyList()
) {
    // The current safety message is offered first unless it is already one of the options
    val safeguardOptions: List<String>
        get() {
            var messages = options
            // With no options nothing is offered, not even the current message.
            if (messages.isEmpty())
                return emptyList()
            val selected = newSafetyMessage ?: originalSafetyMessage
            // The match ignores surrounding whitespace, so " x" equals "x". A blank selection is
            // never prepended.
            if (selected.isNotBlank() && !messages.any { it.trim() == selected.trim() })
                messages = listOf(selected) + messages
            return messages
        }
}
