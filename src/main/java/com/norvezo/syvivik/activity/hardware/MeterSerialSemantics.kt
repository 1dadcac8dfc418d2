/*
 * Builds a Modifier inside a SemanticsScope by adding the GarraLinMeterSerial key, shared so
 * callers apply identical semantics.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal val MeterSerialSemantics: SemanticsScope.() -> Modifier =
    {
        addSemanticsKey(SemanticsKeys.GarraLinMeterSerial)
    }
