/*
 * Holds one reusable composable lambda that draws nothing at all.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.runtime.Composable

internal val selectableMenuItemPlaceholder: @Composable (() -> Unit) = {}
