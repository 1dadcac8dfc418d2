/*
 * Builds a modifier that tags a node under the MeterLocation.Selected semantics key with the
 * selected location's itemId.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal class SelectedMeterLocationSemantics(private val selectedValue: State<IdNamePairDto?>) :
    Function1<SemanticsScope, Modifier> {
    /**
     * State is read on each call, so the latest selection is used; with no selection, SemanticsId
     * gets null.
     */
    override operator fun invoke(
        scope: SemanticsScope,
    ): Modifier = scope.addSemanticsKeyValue(
        SemanticsKeys.AssetSection.MeterLocation.Selected,
        SemanticsId(selectedValue.value?.itemId),
    )
}
