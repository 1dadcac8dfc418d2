/*
 * Singleton function object that tags a SemanticsScope with the asset section's property-type
 * Dropdown key and a value built from the given string.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object AssetDropdownSemantics2 : (SemanticsScope, String) -> Modifier {
    override fun invoke(scope: SemanticsScope, it: String): Modifier {
        // The key never changes; only the SemanticsId built from the string differs between calls.
        return scope.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.PropertyType.Dropdown,
            SemanticsId(it),
        )
    }
}
