/*
 * Builds the content for a clear icon from a vector drawable, tinted black when active and light
 * gray when not.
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
 * Each call makes a new lambda that captures active. The painter is remembered inside it, so only
 * the tint depends on the flag.
 */
@Suppress("FunctionName")
fun ClearIconLambda2(active: Boolean): @Composable () -> Unit = {
    Image(
        painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_clear_grey_24dp)),
        contentDescription = "Clear",
        colorFilter = if (active) ColorFilter.tint(Color.Black)
                      else        ColorFilter.tint(Color.LightGray)
    )
}
