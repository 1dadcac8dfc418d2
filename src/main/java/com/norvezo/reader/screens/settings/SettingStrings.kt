package com.norvezo.reader.screens.settings

import com.norvezo.reader.db.utils.ResourceUtils

object SettingStrings {
    /**
     * Resolves a string value from either a direct string or a string resource ID.
     * @param text The optional direct string value
     * @param resId The optional string resource ID
     * @return The resolved string, or empty string if both are null
     */
    @JvmStatic
    fun resolveString(text: String?, resId: Int?): String {
        // The resource id wins when both are given, e.g. text "A" with a valid resId returns the
        // resource string.
        return when {
            resId != null -> ResourceUtils.getString(resId)
            text != null -> text
            else -> ""
        }
    }
}
