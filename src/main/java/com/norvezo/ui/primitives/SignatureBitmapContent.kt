/*
 * Draws a captured signature bitmap centred and scaled to fit its area, or leaves the area empty
 * when no bitmap exists.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale

import com.norvezo.domain.utils.data.signature.SignatureValue

/**
 * Content of the signature field's animated area: the captured bitmap, centred and fitted, if there is one.
 */
@Composable
internal fun SignatureBitmapContent(signature: State<SignatureValue>) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reading signature.value here, rather than taking a plain value as the parameter, lets a
        // changed signature recompose this content. When signatureBitmap is null, the column stays
        // empty.
        val bitmap = signature.value.signatureBitmap
        if (bitmap != null) {
            // ContentScale.Fit keeps the bitmap's aspect ratio while scaling it to fit inside the
            // full area. The null content description means accessibility services skip the image.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
