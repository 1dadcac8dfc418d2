/*
 * Function object that tags a semantics scope with the waste water scheme dropdown key, wrapping
 * the given string in SemanticsId as its value.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object AssetDropdownSemantics : (SemanticsScope, String) -> Modifier {
    override fun invoke(assetSpinnerField: SemanticsScope, it: String) =
        assetSpinnerField.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.WasteWaterScheme.Dropdown,
            SemanticsId(it),
        )
}
