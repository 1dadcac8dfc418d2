/*
 * Returns the letters, digits and dots just before the first hyphen, so "2.4.1-rc" gives "2.4.1";
 * with no match it returns the input.
 */
package com.norvezo.common.utils

import kotlin.text.Regex

class AppVersionParser {
    private val pattern = "([0-9a-zA-Z.]*)-"

    fun getFriendlyVersionName(appVersion: String): String {
        val regex = Regex(pattern)

        val (polishedName) = regex.find(appVersion)?.destructured ?: return appVersion

        return polishedName
    }
}
