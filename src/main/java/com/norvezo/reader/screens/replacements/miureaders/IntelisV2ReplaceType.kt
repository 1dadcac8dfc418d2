package com.norvezo.reader.screens.replacements.miureaders

/**
 * Enum representing the possible types of **IntelisV2** meter replacement.
 * It indicates whether the replacement is done manually or wirelessly.
 */
enum class IntelisV2ReplaceType {

    /**
     * Represents a **manual** replacement of the **IntelisV2 meter**.
     */
    Manual,

    /**
     * Represents a **wireless** replacement of the **IntelisV2 meter**.
     */
    Wireless
}
