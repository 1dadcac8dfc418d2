/*
 * Shows the fixed English word "Resequence" through Labels.LabelMedium in onPrimary, rather than a
 * string resource.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.norvezo.ui.primitives.Labels

@Composable
private fun ResequenceLabel() {
    Labels.LabelMedium("Resequence", MaterialTheme.colorScheme.onPrimary)
}
