package com.norvezo.reader.screens.replacements.miureaders

/**
 * An enum determining whether a replacement read should be performed using the regular wireless read mechanism or manually (in which case the user supplies the index value).
 */
enum class ManualOrWirelessReplace {
    /**
     * Chosen from the pressed button's label during validation.
     */
    Manual, Wireless
}
