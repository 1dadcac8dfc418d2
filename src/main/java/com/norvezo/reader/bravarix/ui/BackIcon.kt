/*
 * Draws the filled Material back arrow from a remembered vector painter, with "Back" as its
 * accessibility content description.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Composable
private fun BackIcon() {
    Icon(rememberVectorPainter(Icons.Default.ArrowBack), "Back")
}
