/*
 * Tags a modifier with the key for opening single skip codes, with no instance id attached.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ReaderCodeInputSemantics : (SemanticsScope) -> Modifier {
   override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKey(SemanticsKeys.OpenSingleSkipCodes)
}
