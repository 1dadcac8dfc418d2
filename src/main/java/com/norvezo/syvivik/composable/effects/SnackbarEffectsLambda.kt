/*
 * Renders a rectangular Material 3 snackbar for the given data with theme colours swapped: the
 * container uses primary, and the text and action use background.
 */
package com.norvezo.syvivik.composable.effects

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun SnackbarEffectsLambda(snackbarData: SnackbarData) {
    val primary = MaterialTheme.colorScheme.primary
    val background = MaterialTheme.colorScheme.background

    Snackbar(
        snackbarData = snackbarData,
        shape = RectangleShape,
        containerColor = primary,
        contentColor = background,
        actionColor = background,
    )
}
