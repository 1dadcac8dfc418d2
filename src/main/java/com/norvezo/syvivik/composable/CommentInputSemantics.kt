/*
 * Supplies, as a function object, a modifier that tags a semantics scope with the ReadCommentInput
 * key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object CommentInputSemantics : (SemanticsScope) -> Modifier {
	override fun invoke(scope: SemanticsScope): Modifier =
		scope.addSemanticsKey(SemanticsKeys.ReadCommentInput)
}
