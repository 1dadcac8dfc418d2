/*
 * Builds the semantics Modifier for the meter-location-type dropdown.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object AssetSpinnerSemantics5 : (SemanticsScope, String) -> Modifier {
    /**
     * The caller's string becomes the SemanticsId stored under the Dropdown key, so each dropdown
     * instance can carry its own identifier.
     */
    override fun invoke(assetSpinnerField: SemanticsScope, it: String) =
        assetSpinnerField.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.MeterLocationType.Dropdown,
            SemanticsId(it)
        )
}
