/*
 * Function object that tags a modifier with the occupier-status dropdown semantics key, using a
 * caller-given property string as the id.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object OccupierStatusSemantics : (SemanticsScope, String) -> Modifier {
    override fun invoke(assetSpinnerField: SemanticsScope, property: String): Modifier {
        // Wraps property in SemanticsId and returns the modifier produced by the scope.
        return assetSpinnerField.addSemanticsKeyValue(SemanticsKeys.AssetSection.OccupierStatus.Dropdown, SemanticsId(property))
    }
}
