/*
 * Draws the filled camera drawable as an icon, tinted with the primary color of the enclosing
 * Material theme.
 */
package com.norvezo.ui.containers

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import ui.icons.DrawableIds
import com.norvezo.ui.primitives.images.CoreIcons

object CameraIconContent {
    @Composable
    operator fun invoke() {
        CoreIcons.IconVector(
            resId = DrawableIds.camera_filled,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
