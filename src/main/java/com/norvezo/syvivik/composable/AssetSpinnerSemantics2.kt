/*
 * Builds the test semantics for the meter-model spinner: when invoked with a SemanticsScope, it
 * returns a Modifier tagged with the Selected key and the selection id of the option currently
 * held in the shared state.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class AssetSpinnerSemantics2(
    private val selectedOption: MutableState<IGroupableSelectOption?>,
) : (SemanticsScope) -> Modifier {
    override fun invoke(
        assetGroupedSpinnerField: SemanticsScope
    ): Modifier =
        assetGroupedSpinnerField.addSemanticsKeyValue(
            semanticsPropertyKey = SemanticsKeys.AssetSection.MeterModel.Selected,
            value = SemanticsId(selectedOption.value?.selectionId)
        )
}
