/*
 * Builds a Modifier from a semantics scope and an id string, tagging it with the asset section's
 * meter model dropdown key paired with that id.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object AssetDropdownSemanticsKey : (SemanticsScope, String) -> Modifier {
    override fun invoke(
        scope: SemanticsScope,
        id: String,
    ) = scope.addSemanticsKeyValue(
        SemanticsKeys.AssetSection.MeterModel.Dropdown,
        SemanticsId(id)
    )
}
