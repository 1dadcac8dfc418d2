/*
 * Adds the SemanticsKeys.CloseWirelessReadingDialog key to a given SemanticsScope and returns the
 * Modifier that call produces.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object CloseDialogSemantics : (SemanticsScope) -> Modifier {
    override operator fun invoke(debugSemantics: SemanticsScope): Modifier =
        debugSemantics.addSemanticsKey(SemanticsKeys.CloseWirelessReadingDialog)
}
