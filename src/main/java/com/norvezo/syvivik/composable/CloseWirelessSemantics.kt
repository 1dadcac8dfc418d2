/*
 * Marks a semantics scope with only the close-wireless-reading-dialog key, with no value attached,
 * and returns the resulting Modifier.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object CloseWirelessSemantics : (SemanticsScope) -> Modifier {

    override fun invoke(debugSemantics: SemanticsScope): Modifier = debugSemantics
        .addSemanticsKey(semanticsPropertyKey = SemanticsKeys.CloseWirelessReadingDialog)
}
