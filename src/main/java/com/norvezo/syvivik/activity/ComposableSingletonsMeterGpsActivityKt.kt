/*
 * Keeps three stored composable lambdas for the meter GPS screen: a default top bar titled from
 * the meter_gps string, a crosshair icon from the UI module's drawables, and a check icon.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norvezo.ui.containers.TopScaffolds
import com.norvezo.reader.resources.R as TR
import com.norvezo.ui.R as TUI

object ComposableSingletonsMeterGpsActivityKt {
  internal val lambda_topbar: @Composable () -> Unit = {
      TopScaffolds.DefaultTopScaffold(stringResource(TR.string.meter_gps)) }

  /**
   * Both icons are held to a width of 32 dp so they line up; the crosshair vector is loaded by
   * resource id on each composition and wrapped in a remembered painter.
   */
  internal val lambda_crosshair: @Composable () -> Unit = {
      Icon(rememberVectorPainter(ImageVector.vectorResource(TUI.drawable.crosshair)), "crosshair", modifier =
          Modifier.width(32.dp))
      }

  internal val lambda_check: @Composable () -> Unit = {
      Icon(Icons.Filled.Check, contentDescription = "check", modifier = Modifier.width(32.dp))
      }
}
