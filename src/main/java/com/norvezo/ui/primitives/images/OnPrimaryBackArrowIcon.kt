package com.norvezo.ui.primitives.images

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The photo screens' top-bar back arrow: auto-mirrored, without an accessibility label, tinted
 * with the theme's onPrimary colour (the body ImageComposables / ImageStateComposables show).
 */
@Composable
fun OnPrimaryBackArrowIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = MaterialTheme.colorScheme.onPrimary)
}
