/*
 * Singleton function object that returns the Modifier marking a SemanticsScope with the
 * CloseWirelessReadingDialog key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object DebugCloseWirelessSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.CloseWirelessReadingDialog)
    }
}
