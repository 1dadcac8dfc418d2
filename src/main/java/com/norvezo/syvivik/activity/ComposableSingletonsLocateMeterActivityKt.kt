/*
 * Keeps one reusable composable lambda that draws the default LocationOn icon through a remembered
 * vector painter, with an empty content description.
 */
package com.norvezo.syvivik.activity

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

object ComposableSingletonsLocateMeterActivityKt {
  internal val lambda_from_Icon: @Composable () -> Unit = {
      Icon(rememberVectorPainter(Icons.Default.LocationOn), contentDescription = "") }
}
