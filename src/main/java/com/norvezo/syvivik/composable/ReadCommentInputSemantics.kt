/*
 * Adds the ReadCommentInput semantics key to the given scope and returns whatever addSemanticsKey
 * returns.
 */
package com.norvezo.syvivik.composable

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ReadCommentInputSemantics : (SemanticsScope) -> Any {
    override fun invoke(commentInput: SemanticsScope) = commentInput.addSemanticsKey(key = SemanticsKeys.ReadCommentInput)
}
