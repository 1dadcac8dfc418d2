/*
 * Supplies the semantics Modifier for the meter comment text input by adding the MeterComment
 * asset-section key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object MeterCommentSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(textInput: SemanticsScope): Modifier {
        return textInput.addSemanticsKey(SemanticsKeys.AssetSection.MeterComment)
    }
}
