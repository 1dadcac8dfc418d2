/*
 * Normalizes serial numbers by removing dashes and uppercasing under Locale.ROOT, and turns null
 * into an empty string.
 */
package com.norvezo.common.utils

import java.util.Locale

object SerialNumberHelper {
    fun uppercaseWithoutDashes(rawSerialNumber: String?): String {
        return rawSerialNumber?.replace("-", "")?.uppercase(Locale.ROOT) ?: ""
    }
}
