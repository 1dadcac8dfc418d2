package com.norvezo.common.model

import java.util.LinkedHashMap
import java.util.Locale

enum class ConfigurationToolUserProfile {
    Administrator, Operator, Reader;

    companion object {
        /**
         * Keys are lowercased names built once, which makes lookups case-insensitive. Locale.ROOT
         * keeps lowercasing independent of the device locale.
         */
        private val lowercaseNameToEnum: MutableMap<String, ConfigurationToolUserProfile> = LinkedHashMap()

        init {
            for (userProfile in ConfigurationToolUserProfile.values()) {
                lowercaseNameToEnum[userProfile.name.lowercase(Locale.ROOT)] = userProfile
            }
        }

        // Get the enum value from the NFC Field Tool name.
        // Returns null for unknown values.
        @JvmStatic
        fun userProfileFromName(name: String): ConfigurationToolUserProfile? {
            // "OPERATOR", "operator" and "Operator" all return Operator.
            return lowercaseNameToEnum[name.lowercase(Locale.ROOT)]
        }
    }
}
