/*
 * Tags a composable with the SyviVikDetailsHeading semantics key. It is a singleton
 * (SemanticsScope) -> Modifier that returns the scope's addSemanticsKey result.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object DetailsHeadingSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(debugSemantics: SemanticsScope) =
        debugSemantics.addSemanticsKey(
            SemanticsKeys.SyviVikDetailsHeading
        )
}
