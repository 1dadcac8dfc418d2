/*
 * Draws a snackbar for the given data with square corners, the theme's primary color behind it,
 * and the theme's background color for its text and action.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape

/**
 * The operator invoke lets callers use the object like a function, as SnackbarEffectContent(data).
 */
object SnackbarEffectContent {
    @Composable
    operator fun invoke(snackbarData: SnackbarData) {
        Snackbar(
            snackbarData = snackbarData,
            shape = RectangleShape,
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.background,
            actionColor = MaterialTheme.colorScheme.background,
        )
    }
}
