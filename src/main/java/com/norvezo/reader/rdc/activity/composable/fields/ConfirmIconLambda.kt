/*
 * Builds the content for a confirm icon from the check vector drawable. It is tinted black when
 * active and light gray otherwise.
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
 * The drawable's name says white, but the tint always draws it black or light gray, so it stays
 * visible on light backgrounds.
 */
@Suppress("FunctionName")
fun ConfirmIconLambda(active: Boolean): @Composable () -> Unit = {
    Image(
        painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_check_white_24dp)),
        contentDescription = "Confirm",
        colorFilter = if (active) ColorFilter.tint(Color.Black)
                      else        ColorFilter.tint(Color.LightGray)
    )
}
