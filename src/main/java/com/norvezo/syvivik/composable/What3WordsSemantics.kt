/*
 * Semantics lambda that adds the asset section's What3Words key to the given scope and returns
 * addSemanticsKey's result.
 */
package com.norvezo.syvivik.composable

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object What3WordsSemantics : (SemanticsScope) -> Any {

    override fun invoke(textInput: SemanticsScope) = textInput.addSemanticsKey(semanticsPropertyKey = SemanticsKeys.AssetSection.What3Words)
}
