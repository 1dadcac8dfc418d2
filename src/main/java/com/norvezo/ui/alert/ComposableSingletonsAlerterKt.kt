/*
 * Stores two composable lambdas once as object properties: a row-scoped outlined button and an
 * alerter that renders it. The alerter hands the button lambda to its actions slot, so the button
 * composes wherever Alerter places that slot.
 */
package com.norvezo.ui.alert

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvezo.ui.primitives.Buttons

// Shared composable lambdas used by the Alerter preview.
public object ComposableSingletonsAlerterKt {
  /**
   * Colors are read from MaterialTheme at composition time, so the button follows the active
   * theme; its click handler does nothing.
   */
  internal val reloadRouteButton: @Composable (RowScope.() -> Unit) = {
    Buttons.OutlinedButtonPrimary(
      text = "Reload Route", 
      horizontalPadding = 140.dp,
      borderColor = MaterialTheme.colorScheme.secondary,
      contentPadding =  PaddingValues(8.dp),
      textStyle = LocalTextStyle.current.copy(	  
      color = MaterialTheme.colorScheme.secondary, fontSize = 16.5.sp, textAlign = TextAlign.Center), 
      onClick = {}
    )
 }
    

  /**
   * Uses fixed dark-gray container and white border and button colors; the RowScope receiver of
   * reloadRouteButton means Alerter must supply a row scope when invoking actions.
   */
  internal val reloadRouteAlerter: @Composable () -> Unit = {
    Alerter(title="Reload Route", message = "Please reload route", containerColor = Color.DarkGray, borderColor = Color.White, buttonColor = Color.White, actions = reloadRouteButton)
  }
}
