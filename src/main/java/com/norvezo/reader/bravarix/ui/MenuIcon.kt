/*
 * Shows the Material vertical three-dot icon, with "menu" as its content description.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
private fun MenuIcon() {
    Icon(Icons.Default.MoreVert, "menu")
}
