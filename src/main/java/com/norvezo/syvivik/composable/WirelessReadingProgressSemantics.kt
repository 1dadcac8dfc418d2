/*
 * Returns the modifier that the semantics scope builds for the wireless reading progress message
 * key, used to tag that message.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object WirelessReadingProgressSemantics : Function1<SemanticsScope, Modifier> {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.WirelessReadingProgressMessage)
    }
}
