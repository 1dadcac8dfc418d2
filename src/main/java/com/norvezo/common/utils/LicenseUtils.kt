/*
 * Declares a logger and two month thresholds next to two license deadline checks, one with a
 * nullable and one with a non-null String result.
 */
package com.norvezo.common.utils

import android.content.Context
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File

private val log: Logger = LoggerFactory.getLogger("LicenseDeadlineUtils")
private const val MIN_NB_MONTH_STRICT_ERROR_MESSAGE = 6
private const val MIN_NB_MONTH_STRICT_APP_CRASH = 2


fun checkIfLicenseReachedDeadline(licenseFile: File?, tagLicense: String): String? {
    return null
}

fun checkIfLicensesReachedDeadline(context: Context): String {
    return ""
}
