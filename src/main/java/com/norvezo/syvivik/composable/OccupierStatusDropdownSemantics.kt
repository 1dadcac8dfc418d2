/*
 * Adds the occupier status dropdown key to a semantics scope, with the given string wrapped in a
 * SemanticsId as its value.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object OccupierStatusDropdownSemantics : (SemanticsScope, String) -> Modifier {
    /**
     * The string goes into SemanticsId unchanged, with no checks here.
     */
    override operator fun invoke(assetSpinnerField: SemanticsScope, occupierStatusDropdown: String): Modifier =
        assetSpinnerField.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.OccupierStatus.Dropdown,
            SemanticsId(occupierStatusDropdown)
        )
}
