/*
 * Holds fixed composable lambdas for the group skip screen: a back-arrow icon, and a body that
 * draws GroupSkipControlsContent inside CoreUiSurface with state remembered locally.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import theme.CoreUiSurface

object ComposableSingletonsGroupSkipActivityKt {
  internal val lambda_from_composable_1: @Composable () -> Unit = {
      Icon(rememberVectorPainter(Icons.Default.ArrowBack), contentDescription = "Back") }

  /**
   * skipOption starts at SKIP_ALL and the second argument writes each selection back into it, so
   * the content recomposes with the new choice; the third callback does nothing and the int state
   * starts at 8.
   */
  internal val lambda_from_box: @Composable BoxScope.() -> Unit = {
      var skipOption  = remember{ mutableStateOf(SkipOption.SKIP_ALL) }
      CoreUiSurface {
      GroupSkipControlsContent(
        skipOption,
        { skipOption.value=it },
        {},
        remember{ mutableIntStateOf(8) },
      )
    }}
}
