/*
 * Tags a node with the meter format section's Selected key, valued by the id of the selected
 * format. The State is read on each invocation, so the tag follows the current selection, and a
 * null format gives SemanticsId(null).
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.MeterPropOptions
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal class MeterFormatSemantics(val meterFormatState: State<MeterPropOptions.MeterFormatDto?>) : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKeyValue(
        SemanticsKeys.AssetSection.MeterFormat.Selected,
        SemanticsId(meterFormatState.value?.id)
    )
}
