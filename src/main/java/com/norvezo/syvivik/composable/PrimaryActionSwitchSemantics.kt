/*
 * Turns a semantics scope into a Modifier that carries only the single skip-code switch key, with
 * no value attached.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object PrimaryActionSwitchSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier
        = scope.addSemanticsKey(SemanticsKeys.SingleSkipCodeSwitch)
}
