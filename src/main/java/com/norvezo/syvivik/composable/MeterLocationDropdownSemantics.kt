/*
 * Tags a Modifier with the meter-location dropdown key, using the given string wrapped in a
 * SemanticsId as its value. One stateless object serves every caller.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object MeterLocationDropdownSemantics : (SemanticsScope, String) -> Modifier {
    override fun invoke(
        scope: SemanticsScope,
        id: String
    ): Modifier = scope.addSemanticsKeyValue(SemanticsKeys.AssetSection.MeterLocation.Dropdown, SemanticsId(id))

}
