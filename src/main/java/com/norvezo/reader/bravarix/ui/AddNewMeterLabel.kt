/*
 * Shows the localized add-new-meter string via Labels.LabelMedium in the theme's onPrimary colour,
 * for primary-coloured backgrounds.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.resources.R
import com.norvezo.ui.primitives.Labels

@Composable
private fun AddNewMeterLabel() {
    Labels.LabelMedium(stringResource(R.string.add_new_meter), MaterialTheme.colorScheme.onPrimary)
}
