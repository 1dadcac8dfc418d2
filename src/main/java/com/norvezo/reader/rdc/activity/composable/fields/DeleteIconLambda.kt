/*
 * Holds one shared composable that draws the delete vector drawable, always tinted black.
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

/**
 * This is a property rather than a function, so it has no active state and every caller reuses one
 * lambda.
 */
val DeleteIconLambda: @Composable () -> Unit = {
    Image(
        painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.delete)),
        contentDescription = "Delete",
        colorFilter = ColorFilter.tint(Color.Black)
    )
}
