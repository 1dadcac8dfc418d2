/*
 * Maps a semantics scope to a modifier that tags an element with the reader codes button key,
 * through that scope's addSemanticsKey.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ReaderCodeButtonSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(readerCodeInput: SemanticsScope) = with(readerCodeInput) {
        addSemanticsKey(SemanticsKeys.ReaderCodesButton)
    }
}
