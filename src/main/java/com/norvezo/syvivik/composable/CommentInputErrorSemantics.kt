/*
 * Adds the SemanticsKeys.ReadCommentError key through the given SemanticsScope and returns the
 * Modifier that addSemanticsKey produces.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object CommentInputErrorSemantics : (SemanticsScope) -> Modifier {

    override fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKey(SemanticsKeys.ReadCommentError)
}
