/*
 * Tags an asset spinner field's semantics with the id of the selected meter location. The id is
 * read from a Compose State each time the function runs.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class MeterLocationSemantics(private val selectedLocation: State<IdNamePairDto?>) : (SemanticsScope) -> Modifier {
	override fun invoke(assetSpinnerField: SemanticsScope): Modifier = assetSpinnerField
			.addSemanticsKeyValue(
				semanticsPropertyKey = SemanticsKeys.AssetSection.MeterLocation.Selected,
				value = SemanticsId(selectedLocation.value?.itemId)
			)
}
