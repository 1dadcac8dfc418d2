/*
 * Wraps a photos field's label and required flag into a composable lambda drawn with
 * RdcLabels.BiggerFormLabel.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.activity.composable.primitives.RdcLabels
import com.norvezo.reader.rdc.viewmodel.FieldState

private class BiggerFormLabelContent(
	private val multiPhotoState: FieldState.PhotosState,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Both values are read from fieldContext on every invocation.
		RdcLabels.BiggerFormLabel(
			label = multiPhotoState.fieldContext.label,
			isRequired = multiPhotoState.fieldContext.isRequired,
		)
	}
}
