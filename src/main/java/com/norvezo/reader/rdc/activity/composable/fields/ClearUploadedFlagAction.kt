/*
 * Callable action that resets a shared uploaded flag to false whenever it is invoked.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.MutableState

internal class ClearUploadedFlagAction(
	private val isUploaded: MutableState<Boolean>,
) : () -> Unit {
	override fun invoke() {
		isUploaded.value = false
	}
}
