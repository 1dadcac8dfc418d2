/*
 * Holds one stored composable lambda that draws nothing when invoked.
 */
package com.norvezo.ui.primitives

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$FormInputKt` {
  internal val `lambda$1059896727`: @Composable () -> Unit = {
      }
}
