/*
 * Defines a composable that draws the delete drawable tinted black, with "Delete" as its content
 * description. ComposableSingletons$RenderSignatureFieldKt wraps it into a shared lambda. The tint
 * replaces the drawable's own colours.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import com.norvezo.reader.rdc.R

@Suppress("ktlint")
internal val SignatureDeleteIcon: @Composable () -> Unit = {
    Image(
        painter = rememberVectorPainter(image = ImageVector.vectorResource(R.drawable.delete)),
        contentDescription = "Delete",
        colorFilter = ColorFilter.tint(Color.Black)
    )
}
