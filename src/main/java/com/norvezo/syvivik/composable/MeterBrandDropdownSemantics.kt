/*
 * Marks a modifier with the meter brand dropdown semantics key, paired with a test id given by the
 * caller.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * As a function-type object, it can be passed wherever a (SemanticsScope, String) -> Modifier is
 * expected.
 */
object MeterBrandDropdownSemantics : (SemanticsScope, String) -> Modifier {
    override fun invoke(
        semanticsScope: SemanticsScope,
        testId: String
    ): Modifier =
        semanticsScope.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.MeterBrand.Dropdown,
            SemanticsId(testId)
        )
}
