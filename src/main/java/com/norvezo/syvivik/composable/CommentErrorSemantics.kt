/*
 * Stateless singleton that adds the valueless ReadCommentError key in the given SemanticsScope and
 * returns the resulting Modifier.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

private object CommentErrorSemantics : Function1<SemanticsScope, Modifier> {
    override fun invoke(commentInput: SemanticsScope): Modifier =
        with(commentInput) { addSemanticsKey(SemanticsKeys.ReadCommentError) }
}
