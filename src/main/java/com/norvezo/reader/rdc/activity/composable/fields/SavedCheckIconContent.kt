/*
 * Draws a faded check icon centred in all of the available space, as the content of an animated
 * visibility block marking a saved status.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import resources.R

object SavedCheckIconContent {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Order matters here: padding comes first, then alpha 0.2 fades the whole column to 20%
        // opacity, then fillMaxSize takes all remaining space so the centred arrangement puts the
        // icon in the middle.
        Column(
            modifier = Modifier
                .padding(bottom = 0.dp)
                .alpha(0.2f)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The vector drawable comes from resources.R and is remembered as a painter, and the
            // content description labels it for screen readers.
            Image(
                painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.saved_check)),
                contentDescription = "Saved Status"
            )
        }
    }
}
