/*
 * Holds the outcome of a hardware change: either a new mid or error message text.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class HardwareChangeResult(
    val newMid: Int? = null,
    val exceptionMessage: String? = null,
    val meterSerialError: String = "",
    val indexError: String = "",
    val sequenceError: String = ""
) {
    /**
     * Depends only on newMid, so null, 0 or -3 all mean failure whatever the error strings hold.
     */
    val success: Boolean
        get() = newMid != null && newMid > 0
}
