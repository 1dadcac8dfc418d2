/*
 * Builds the semantics Modifier for the selected meter location type, reading the held State on
 * every call so that the tagged id follows the current selection.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class MeterLocationTypeSemantics(
    val state: State<IdNamePairDto?>,
) : (SemanticsScope) -> Modifier {
    /**
     * A null state value yields a null itemId inside the SemanticsId.
     */
    override fun invoke(
        scope: SemanticsScope
    ): Modifier = scope.addSemanticsKeyValue(SemanticsKeys.AssetSection.MeterLocationType.Selected, SemanticsId(state.value?.itemId))
}
