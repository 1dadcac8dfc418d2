/*
 * Builds a semantics modifier that tags the pipe type section with the selected pipe's id. The
 * State is read each time the modifier is built.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class PipeTypeSemantics(private val selectedPipeState: State<IdNamePairDto?>) : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKeyValue(
            SemanticsKeys.AssetSection.PipeType.Selected,
            SemanticsId(selectedPipeState.value?.itemId)
        )
}
