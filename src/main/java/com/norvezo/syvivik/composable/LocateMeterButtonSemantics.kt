/*
 * Builds, through the given SemanticsScope, the Modifier that marks the locate-meter button with
 * its key; it holds no state, so it is an object.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object LocateMeterButtonSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(semantics: SemanticsScope) = semantics.addSemanticsKey(
        SemanticsKeys.SyviVikLocateMeter,
    )
}
