/*
 * A function object that adds the ReaderCodesButton key to a SemanticsScope and returns the
 * resulting Modifier, for use wherever a (SemanticsScope) -> Modifier is expected.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ReaderCodesSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.ReaderCodesButton)
    }
}
