/*
 * Renders a filter label as bold text in the theme's primary colour, passing titleMedium as the
 * type scale to the shared small-label primitive.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.norvezo.ui.primitives.Labels

@Composable
fun RowScope.FilterLabelContent(
    text: String
) {
    Labels.LabelSmall(
        text = text,
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.Bold,
        typeScale = MaterialTheme.typography.titleMedium
    )
}
