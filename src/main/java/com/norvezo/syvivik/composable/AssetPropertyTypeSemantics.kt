/*
 * Builds a Modifier that tags an asset spinner field's semantics with the property-type dropdown
 * key, using the given property type id as the value.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Because this object is itself a function, callers can pass it directly wherever a
 * (SemanticsScope, String) -> Modifier is expected.
 */
object AssetPropertyTypeSemantics : (SemanticsScope, String) -> Modifier {

    override fun invoke(
        assetSpinnerField: SemanticsScope,
        propertyTypeId: String
    ): Modifier = assetSpinnerField
        .addSemanticsKeyValue(
            semanticsPropertyKey = SemanticsKeys.AssetSection.PropertyType.Dropdown,
            value = SemanticsId(propertyTypeId)
        )
}
