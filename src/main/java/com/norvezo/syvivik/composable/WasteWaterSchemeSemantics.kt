/*
 * Tags the waste water scheme section with the selected scheme's id as a semantics value. The
 * State is read each time the modifier is built.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class WasteWaterSchemeSemantics(private val selectedSchemeState: State<IdNamePairDto?>) : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.WasteWaterScheme.Selected,
            SemanticsId(selectedSchemeState.value?.itemId)
        )
}
