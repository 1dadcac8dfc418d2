/*
 * Wraps the list of entries that need progress logging in one value.
 */
package app.syvivik.model

data class RequiredProgressLogging(val requiredProgressLogging: List<RequiredProgressLoggingInformation>)
