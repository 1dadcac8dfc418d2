/*
 * Shows a black hairline-bordered box at 90% of the available width that holds either a finished
 * signature or a live drawing pad. A non-null bitmap is drawn as a static image with an empty
 * content description. With no bitmap, a SignaturePadView draws black strokes between 2 and 7 dp
 * wide. It hands its adapter to onReady so the caller can keep it, and passes its signed event on
 * to onSigned.
 */
package com.norvezo.reader.screens.replacements

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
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
    signaturePad: Bitmap?,
    onSigned: () -> Unit,
    onReady: (SignaturePadAdapter) -> Unit
) {
    Column(
        modifier = Modifier
            .border(BorderStroke(Dp.Hairline, Color.Black))
            .fillMaxWidth(.9f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Once a bitmap is supplied the pad leaves composition, so onReady and onSigned stop
        // firing until the caller passes null again.
        if (signaturePad != null) {
            Image(
                signaturePad.asImageBitmap(),
                ""
            )
        } else {
            SignaturePadView(
                penMinWidth = 2.dp,
                penMaxWidth = 7.dp,
                penColor = Color.Black,
                onReady = { onReady(it) },
                onSigned = { onSigned() }
            )
        }
    }
}
