package com.norvezo.common.model

object TransponderHelper {
    /**
     * Expects at least twelve hex digits; shorter input makes substring throw.
     */
    fun formatMacAddress(macAddress: String): String {

        // Insert a colon after every pair of hex digits, then drop the trailing one
        return Regex("([0-9a-fA-F]{2})").replace(macAddress, "$1:")
            .substring(0, 17)
    }
}
