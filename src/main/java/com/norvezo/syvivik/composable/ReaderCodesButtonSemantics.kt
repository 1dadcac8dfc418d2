/*
 * Semantics lambda that adds the ReaderCodesButton key to the given scope and returns the result
 * of addSemanticsKey.
 */
package com.norvezo.syvivik.composable

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ReaderCodesButtonSemantics : (SemanticsScope) -> Any {
    override fun invoke(readerCodeInput: SemanticsScope) = readerCodeInput.addSemanticsKey(semanticsPropertyKey = SemanticsKeys.ReaderCodesButton)
}
