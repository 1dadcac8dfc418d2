/*
 * Turns a semantics scope and a string into a Modifier, attaching the string as a SemanticsId
 * under the asset meter-size dropdown key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object AssetSpinnerDropdownSemantics : (SemanticsScope, String) -> Modifier {
    override fun invoke(scope: SemanticsScope, value: String) = scope.addSemanticsKeyValue(
        SemanticsKeys.AssetSection.MeterSize.Dropdown,
        SemanticsId(value)
    )
}
