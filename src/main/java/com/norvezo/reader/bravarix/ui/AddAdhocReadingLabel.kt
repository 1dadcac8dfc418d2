/*
 * Renders the localized add-adhoc-reading string through Labels.LabelMedium in the theme's
 * onPrimary colour, for use on primary-coloured surfaces.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.resources.R
import com.norvezo.ui.primitives.Labels

@Composable
private fun AddAdhocReadingLabel() {
    Labels.LabelMedium(stringResource(R.string.add_adhoc_reading), MaterialTheme.colorScheme.onPrimary)
}
