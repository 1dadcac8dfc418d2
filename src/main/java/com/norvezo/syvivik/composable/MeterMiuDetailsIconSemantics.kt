package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object MeterMiuDetailsIconSemantics : (SemanticsScope) -> Modifier {
    /**
     * Adds the syviVikMeterMiuDetailsIcon semantics key so this icon can be found by it.
     */
    override fun invoke(debugSemantics: SemanticsScope): Modifier =
        debugSemantics.addSemanticsKey(SemanticsKeys.SyviVikMeterMiuDetailsIcon)
}
