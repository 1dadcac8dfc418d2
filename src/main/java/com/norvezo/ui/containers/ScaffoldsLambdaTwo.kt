/*
 * Defines a second composable invoke operator on J0_2 that emits nothing.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.J0_2
import androidx.compose.runtime.Composable

object ScaffoldsLambdaTwo {
  @Composable
  operator fun J0_2.invoke() {
  }
}
