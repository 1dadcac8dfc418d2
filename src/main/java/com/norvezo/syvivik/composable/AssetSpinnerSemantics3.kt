/*
 * Tags a composable with the occupier-status selection key and uses the selected asset pair's id
 * as its value.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class AssetSpinnerSemantics3(
    private val assetState: State<IdNamePairDto?>
) : (SemanticsScope) -> Modifier {
    /**
     * The state is read each time the scope is applied, so a null selection gives SemanticsId a
     * null id.
     */
    override operator fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.OccupierStatus.Selected,
            SemanticsId(assetState.value?.itemId)
        )
}
