/*
 * Associates each provisioning mode with an integer code. Lookups go from code to mode through a
 * companion map, or from exact constant name to mode. An unknown code falls back to None, while an
 * unknown name gives null.
 */
package com.norvezo.reader.db.model

import java.util.HashMap

enum class ProvisionningMode(val code: Int) {
    None(0),
    Sigfox(1),
    LoRaWAN(2),
    Mobile(3);

    companion object {
        val codes = HashMap<Int, ProvisionningMode>()
        /**
         * For example, fromInt(2) returns LoRaWAN, while fromInt(9) returns None.
         */
        fun fromInt(code: Int): ProvisionningMode {
            return codes[code] ?: None
        }

        /**
         * codes is declared above this block, so it already exists when the loop fills it in.
         */
        init {
            for (type in values()) {
                codes[type.code] = type
            }
        }
        @JvmStatic
        fun provisionningModeFromName(name: String): ProvisionningMode? {
            return try {
                // valueOf matches case-sensitively, so "lorawan" returns null.
                ProvisionningMode.valueOf(name)
            }
            catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
