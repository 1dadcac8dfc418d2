/*
 * Draws the saved_check drawable centred in a Column that fills the available space at 20%
 * opacity. It is a receiver lambda on AnimatedVisibilityScope, so it can run as AnimatedVisibility
 * content, though it never uses the scope. ComposableSingletons$RenderSignatureFieldKt wraps it
 * into a shared instance.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.R

// Faded "saved" check mark shown over the signature area.
@Suppress("ktlint")
internal val SignatureSavedCheck: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
            .alpha(0.2f)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Unlike the delete icon, this image has no colorFilter, so it keeps the drawable's own
        // colours. The Column's alpha still fades it, and accessibility services read the content
        // description.
        Image(
            painter = rememberVectorPainter(image = ImageVector.vectorResource(R.drawable.saved_check)),
            contentDescription = "Saved Status"
        )
    }
}
