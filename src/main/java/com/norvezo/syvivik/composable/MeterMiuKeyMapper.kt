/*
 * Function object that adds the MeterMiu asset-section semantics key through the given
 * SemanticsScope, returning the resulting Modifier.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object MeterMiuKeyMapper : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope):Modifier =
        scope.addSemanticsKey(SemanticsKeys.AssetSection.MeterMiu)
}
