/*
 * Supplies a semantics function that, on each call, reads the selection state and writes its
 * selectionId under the MeterBrand.Selected key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

private class SelectedBrandSemanticsKey(
    private val selectedOptionState: State<IGroupableSelectOption?>,
) : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        // With nothing selected the id is null, but it is still wrapped and written.
        val selectId = selectedOptionState.value
            ?.selectionId
        return scope.addSemanticsKeyValue(
            semanticsPropertyKey = SemanticsKeys.AssetSection.MeterBrand.Selected,
            value = SemanticsId(selectId),
        )
    }
}
