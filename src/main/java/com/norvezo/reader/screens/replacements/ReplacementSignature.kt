/*
 * Renders a bordered column at 90% of the available width that holds either a finished signature
 * image or a live signature pad; the caller receives the pad's adapter through onReady and is told
 * of each completed signature through onSigned.
 */
package com.norvezo.reader.screens.replacements

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import se.warting.signaturepad.SignaturePadAdapter
import se.warting.signaturepad.SignaturePadView

@Composable
fun ReplacementSignaturePad(
	bitmap: Bitmap?,
	onSigned: () -> Unit,
	onReady: (SignaturePadAdapter) -> Unit,
) {
	Column(
		modifier = Modifier
			.border(BorderStroke(Dp.Hairline, Color.Black))
			.fillMaxWidth(0.9f),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// A non-null bitmap replaces the pad entirely, so the signature is only shown and can no
		// longer be drawn on.
		if (bitmap != null) {
			Image(
				bitmap = bitmap.asImageBitmap(),
				contentDescription = "",
			)
		} else {
			SignaturePadView(
				penMinWidth = 2.dp,
				penMaxWidth = 7.dp,
				penColor = Color.Black,
				onReady = { adapter -> onReady(adapter) },
				onSigned = { onSigned() }
			)
		}
	}
}
