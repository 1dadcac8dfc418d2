/*
 * Draws the same filter_save drawable as SaveIcon, but through CoreIcons.ImageVector with a plain
 * Modifier and tinted with the theme's onPrimary colour.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

import com.norvezo.ui.primitives.images.CoreIcons

@Composable
private fun TintedSaveIcon() {
    CoreIcons.ImageVector(
        Modifier,
        com.norvezo.ui.R.drawable.filter_save,
        ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
    )
}
