/*
 * Shows a special instruction in a dialog: the title comes from a string resource and the color is
 * a fixed packed value, and both are passed with the text and callback to
 * DisplaySpecialInstructionSurface inside a CoreUiSurface.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import com.norvezo.reader.resources.R
import theme.CoreUiSurface

@Composable
public fun DisplaySpecialInstructionDialog(specialInstructionText: String, onAcknowledge: () -> Unit) {
	// Dismiss requests are ignored so the instruction stays on screen
	Dialog(onDismissRequest = {  }) {
		// stringResource looks up the title from the current configuration each time this
		// recomposes.
		val noticeTitle = stringResource(id = R.string.special_intruction)
		val color = Color(color = 4294688813L)
		CoreUiSurface(modifier = Modifier) { DisplaySpecialInstructionSurface(noticeTitle = noticeTitle, color = color, specialInstructionText = specialInstructionText, onAcknowledge = onAcknowledge) }
	}
}

@Composable
public fun Preview_Special_Instruction_Dialog() {
	// Sample text and a no-op callback let the dialog render without real data.
	CoreUiSurface { DisplaySpecialInstructionDialog(specialInstructionText = "Special instruction text", onAcknowledge = {  }) }
}
