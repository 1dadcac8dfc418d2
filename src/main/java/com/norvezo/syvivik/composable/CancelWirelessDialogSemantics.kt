/*
 * Stateless singleton that adds the cancel-wireless-reading-dialog semantics key to whatever scope
 * it is invoked with.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object CancelWirelessDialogSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKey(SemanticsKeys.CancelWirelessReadingDialog)
}
