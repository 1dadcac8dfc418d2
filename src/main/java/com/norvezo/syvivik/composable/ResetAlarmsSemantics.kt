/*
 * Stateless function object that tags a semantics scope with the reset-alarms button key and
 * returns the resulting modifier.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ResetAlarmsSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(debugSemantics: SemanticsScope) =
        debugSemantics.addSemanticsKey(SemanticsKeys.ResetAlarmsButton)
}
