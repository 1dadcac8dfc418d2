/*
 * Provides one shared function object that passes a SemanticsScope to addSemanticsKey with
 * AssetSection.MeterSerial and returns the Modifier that call produces.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object MeterSerialSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.AssetSection.MeterSerial)
    }
}
