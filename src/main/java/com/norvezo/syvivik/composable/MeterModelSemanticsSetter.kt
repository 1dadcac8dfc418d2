/*
 * Acts as a function that adds the selected meter model's id to a semantics scope, reading the
 * current selection from State on each call.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class MeterModelSemanticsSetter(private val selectedOption: State<IGroupableSelectOption?>) :
    (SemanticsScope) -> Modifier {
    override fun invoke(assetGroupedSpinnerField: SemanticsScope): Modifier {
        // With nothing selected, a SemanticsId wrapping a null selectionId is still added.
        return assetGroupedSpinnerField.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.MeterModel.Selected,
            SemanticsId(selectedOption.value?.selectionId)
        )
    }
}
