/*
 * Builds, through the given SemanticsScope, the Modifier that marks the reset-alarms button with
 * its key alone and no value.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ResetAlarmsButtonSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(semantics: SemanticsScope) = semantics.addSemanticsKey(
        SemanticsKeys.ResetAlarmsButton,
    )
}
