/*
 * Adds the occupier status Selected key to a semantics scope, with the item id of the currently
 * held IdNamePairDto as its value.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class OccupierStatusSelectedSemantics(private val occupierStatusState: State<IdNamePairDto?>) : (SemanticsScope) -> Modifier {
    /**
     * The state is read on each call, so the value follows the current selection; a null selection
     * gives SemanticsId(null).
     */
    override operator fun invoke(assetSpinnerField: SemanticsScope): Modifier =
        assetSpinnerField.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.OccupierStatus.Selected,
            SemanticsId(occupierStatusState.value?.itemId)
        )
}
