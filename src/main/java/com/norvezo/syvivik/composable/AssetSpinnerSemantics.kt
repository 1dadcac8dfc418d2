/*
 * Attaches the selected property type's item id as a semantics value. The id is read from a
 * Compose State each time the modifier is built.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class AssetSpinnerSemantics(
    val selectedPropertyTypeState: State<IdNamePairDto?>
) : (SemanticsScope) -> Modifier {
    /**
     * A null selection still makes the call, with a null id wrapped in SemanticsId.
     */
    override fun invoke(scope: SemanticsScope): Modifier =
    scope.addSemanticsKeyValue(SemanticsKeys.AssetSection.PropertyType.Selected, SemanticsId(selectedPropertyTypeState.value?.itemId))
}
