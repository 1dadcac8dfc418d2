/*
 * Draws the filled camera drawable as a vector icon, tinted with the current Material theme's
 * primary colour.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.norvezo.ui.primitives.images.IconImages
import icons.IconDrawables

@Composable
fun CameraIconContent() = IconImages.IconVector(
    iconRes = IconDrawables.camera_filled,
    tint = MaterialTheme.colorScheme.primary
)
