/*
 * Wraps a list of RequiredProgressLoggingInformation entries in a single value.
 */
package app.fieldwork.data

data class RequiredProgressLogging(
    val requiredProgressLogging: List<RequiredProgressLoggingInformation>
) {
}
