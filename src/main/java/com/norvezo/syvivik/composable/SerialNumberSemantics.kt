/*
 * Tags a composable with the meter serial semantics key alone, with no value attached, through a
 * single shared function object.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object SerialNumberSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKey(SemanticsKeys.AssetSection.MeterSerial)
}
