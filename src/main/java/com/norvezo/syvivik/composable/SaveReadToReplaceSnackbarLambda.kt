/*
 * Renders the given SnackbarData as a Material3 Snackbar with a square shape and a fixed container
 * colour.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/**
 * Replaces the global Snackbar() colours and shape.
 */
object SaveReadToReplaceSnackbarLambda {
    @Composable
    operator fun invoke(snackbar: SnackbarData) {
        // Text and action both use the theme's background colour, so they follow the active theme
        // while the container colour stays the same in every theme.
        Snackbar(
            snackbarData = snackbar,
            shape = RectangleShape,
            containerColor = Color(0xFF4CAF50),
            contentColor = MaterialTheme.colorScheme.background,
            actionColor = MaterialTheme.colorScheme.background
        )
    }
}
