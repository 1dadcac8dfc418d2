/*
 * Observable binding state for a meter replacement: errorReading always reads false, and setting
 * it true only calls notifyChange so bindings re-read.
 */
package com.norvezo.reader.screens.replacements

import androidx.databinding.BaseObservable
import com.norvezo.common.model.Meter
import com.norvezo.common.reading.core.ReplacementDetails

class ReplacementViewState(
    val meter: Meter,
    val replacementDetails: ReplacementDetails?,
    val isReplaceMiuOnly: Boolean,
) : BaseObservable() {

    fun getErrorReading(): Boolean = false

    fun setErrorReading(value: Boolean) {
        if (value) notifyChange()
    }
}
