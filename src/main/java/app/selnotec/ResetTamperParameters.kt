/*
 * Groups the corrected index, history-reset flag, read type and extended string.
 */
package app.selnotec

data class ResetTamperParameters(val indexLCorrected: Long, val resetHistory: Boolean, val readTypeIdentifier: Int, val extendedString: String)
