/*
 * Attaches a meter-size dropdown option's ID to a Modifier under the MeterSize.Dropdown semantics
 * key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * As a function object, it can be passed wherever a (SemanticsScope, String) -> Modifier is
 * expected.
 */
internal object MeterSizeDropdownSemantics : (SemanticsScope, String) -> Modifier {
    override fun invoke(scope: SemanticsScope, optionID: String): Modifier =
        scope.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.MeterSize.Dropdown,
            SemanticsId(optionID)
        )
}
