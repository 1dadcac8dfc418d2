/*
 * Composable lambda that shows the current error string through RdcLabels.ErrorText.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.reader.rdc.activity.composable.primitives.RdcLabels

private class ErrorTextContent(
	private val errorState: State<String>,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Reading value here makes this content recompose when errorState changes.
		RdcLabels.ErrorText(errorState.value)
	}
}
