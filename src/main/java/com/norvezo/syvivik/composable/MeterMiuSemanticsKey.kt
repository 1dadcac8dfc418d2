/*
 * Supplies a semantics function that tags a modifier with the MeterMiu asset-section key through
 * the given scope.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

private object MeterMiuSemanticsKey : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.AssetSection.MeterMiu)
    }
}
