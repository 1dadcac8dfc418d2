/*
 * Wraps a list of progress-logging entries; nothing here forbids an empty list.
 */
package com.norvezo.syvivik.domain.formdata

data class RequiredProgressLogging(
    val requiredProgressLogging: List<RequiredProgressLoggingInformation>
)
