/*
 * Tags a composable with the SyviVikScheduleDetailsIcon semantics key. It is a singleton
 * (SemanticsScope) -> Modifier that returns the scope's addSemanticsKey result.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object ScheduleIconSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(debugSemantics: SemanticsScope) =
        debugSemantics.addSemanticsKey(
            SemanticsKeys.SyviVikScheduleDetailsIcon
        )
}
