/*
 * Semantics lambda that adds the asset section's MeterNote key to the given scope.
 */
package com.norvezo.syvivik.composable

import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object MeterNoteSemantics : (SemanticsScope) -> Any {
    override fun invoke(textInput: SemanticsScope) = textInput.addSemanticsKey(semanticsPropertyKey = SemanticsKeys.AssetSection.MeterNote)
}
