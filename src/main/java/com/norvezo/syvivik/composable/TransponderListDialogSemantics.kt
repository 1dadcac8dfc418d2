/*
 * Returns the modifier that the semantics scope builds for the transponder list wireless reading
 * dialog key, used to tag that dialog.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object TransponderListDialogSemantics : Function1<SemanticsScope, Modifier> {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.TransponderListWirelessReadingDialog)
    }
}
