/*
 * Builds the Modifier that tags a meter-format dropdown with its semantics key; as a singleton
 * function object, it can be passed wherever a (SemanticsScope, String) -> Modifier is expected.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object MeterFormatDropdownSemantics :
    (SemanticsScope, String) -> Modifier {
    override fun invoke(scope: SemanticsScope, it: String): Modifier =
        scope.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.MeterFormat.Dropdown,
            SemanticsId(it)
        )
}
