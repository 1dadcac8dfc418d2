/*
 * Produces a modifier that tags the selected occupier under the occupier status semantics key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class SelectedOccupierSemantics(
    private val selectedOccupier: State<IdNamePairDto?>
) : (SemanticsScope) -> Modifier {

    /**
     * The State is read on each call, so the id follows the current selection; with no selection
     * the id is built from null.
     */
    override fun invoke(scope: SemanticsScope) = scope.addSemanticsKeyValue(
        SemanticsKeys.AssetSection.OccupierStatus.Selected,
        SemanticsId(selectedOccupier.value?.itemId)
    )
}
