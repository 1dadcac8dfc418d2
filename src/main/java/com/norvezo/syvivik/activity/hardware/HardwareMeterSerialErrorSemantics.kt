/*
 * Tags a serial-number input with the HardwareMeterSerialInputError semantics key and returns the
 * Modifier that addSemanticsKey produces.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object HardwareMeterSerialErrorSemantics {
    operator fun invoke(serialNumberInput: SemanticsScope): Modifier {
        return serialNumberInput.addSemanticsKey(SemanticsKeys.HardwareMeterSerialInputError)
    }
}
