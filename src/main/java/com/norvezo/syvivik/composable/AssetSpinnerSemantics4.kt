/*
 * Builds a semantics modifier for the asset spinner field by reading the selected meter location
 * and tagging the field with its id.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/** Tags the asset spinner field with the id of the selected meter location. */
class AssetSpinnerSemantics4(
    val meterLocationState: State<IdNamePairDto?>
) : (SemanticsScope) -> Modifier {

    /**
     * The state is read on each call, and when nothing is selected a null id goes into
     * SemanticsId.
     */
    override fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.MeterLocation.Selected,
            SemanticsId(meterLocationState.value?.itemId)
        )

}
