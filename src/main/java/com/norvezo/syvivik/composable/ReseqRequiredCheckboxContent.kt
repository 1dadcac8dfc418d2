/*
 * Renders a full-width row holding a display-only checkbox and a medium label, both in the theme's
 * onPrimary colour, mirroring a Boolean held in a State.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.PrimitiveLabels
import app.ids.StringIds

@Composable
fun ReseqRequiredCheckboxContent(checkedState: State<Boolean>) {
	// Reading through the delegate inside this composable makes a change to the state recompose
	// the row.
	val checked by checkedState

	Row(
		modifier = Modifier.fillMaxWidth(),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start)
	) {
		Checkbox(
			checked = checked,
			colors = CheckboxDefaults.colors(
				checkedColor = MaterialTheme.colorScheme.onPrimary,
				checkmarkColor = MaterialTheme.colorScheme.primary,
				uncheckedColor = MaterialTheme.colorScheme.onPrimary
			),
			onCheckedChange = null
		)
		PrimitiveLabels.LabelMedium(
			text = stringResource(StringIds.flag_reseq_required),
			color = MaterialTheme.colorScheme.onPrimary
		)
	}
}
