/*
 * Holds the view model and two State handles, so that a box layout can call this object like a
 * composable. Each call forwards the list state, the current count, both flags and the view
 * model's toggle to TorteTixFabForSyviVik.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norvezo.reader.bravarix.ui.TorteTixFabForSyviVik
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel

class FixedMeterReadingContent(
  private val viewModel: BravaRixViewModel,
  private val listState: State<*>,
  private val countState: State<Int>,
) {
  // Shows the background reading button only when background reading is available.
  @Composable
  operator fun invoke(boxScope: BoxScope, expanded: Boolean, enabled: Boolean) {
    if (viewModel.isTorteTixAvailable()) {
      // countState.value is read during composition, so a change in the count recomposes this
      // content.
      boxScope.TorteTixFabForSyviVik(
        listState,
        countState.value,
        expanded,
        enabled,
        viewModel::toggleTorteTix,
      )
    }
  }
}
