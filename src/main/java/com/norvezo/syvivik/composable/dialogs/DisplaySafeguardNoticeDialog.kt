/*
 * Shows a safeguard notice in a dialog: the title comes from a string resource and the color is a
 * fixed packed value, and both are passed with the text and callback to
 * DisplaySafeguardNoticeSurface inside a CoreUiSurface.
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
public fun DisplaySafeguardNoticeDialog(safeguardNoticeText: String, onAcknowledge: () -> Unit) {
	// Dismiss requests are ignored so the notice stays on screen
	Dialog(onDismissRequest = {  }) {
		val color = Color(color = 4294929259L)
		val noticeTitle = stringResource(id = R.string.safeguard_notice)
		CoreUiSurface(modifier = Modifier) { DisplaySafeguardNoticeSurface(color = color, noticeTitle = noticeTitle, safeguardNoticeText = safeguardNoticeText, onAcknowledge = onAcknowledge) }
	}
}

@Composable
public fun Preview_Safeguard_Notice_Dialog() {
	// Renders the dialog with sample text and a no-op callback, so it can be shown without real
	// data.
	CoreUiSurface { DisplaySafeguardNoticeDialog(safeguardNoticeText = "Safeguard notice text", onAcknowledge = {  }) }
}
