/*
 * Builds the semantics modifier for the asset section's meter size dropdown by storing the given
 * string as a SemanticsId under that dropdown's key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object AssetSpinnerFieldSemantics : (SemanticsScope, String) -> Modifier {
    override fun invoke(scope: SemanticsScope, value: String): Modifier {
        return scope.addSemanticsKeyValue(SemanticsKeys.AssetSection.MeterSize.Dropdown, SemanticsId(value))
    }
}
