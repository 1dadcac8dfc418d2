/*
 * Builds a semantics Modifier from a SemanticsScope, tagging the meter brand selected key with the
 * id of the current selection, read from the State on each call.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class MeterBrandSemanticsLambda(val selected: State<IGroupableSelectOption?>) : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        // When no option is selected, the selectionId handed to SemanticsId is null.
        return scope.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.MeterBrand.Selected,
            SemanticsId(selected.value?.selectionId)
        )
    }
}
