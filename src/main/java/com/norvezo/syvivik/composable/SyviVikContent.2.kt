package com.norvezo.syvivik.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Composes the reading form screen body inside the scaffold's padding.
 */
internal class SyviVikContent(
  private val paddingValues: PaddingValues,
  private val activity: SyviVikActivity,
) {

  /**
   * Composes the screen body: the fixed meter reading screen, the detail screen effects,
   * a back handler, and a lifecycle-aware collector of the view model's back-press flow.
   */
  @Composable
  fun Content() {
    Box(modifier = Modifier
      .padding(paddingValues)
      .fillMaxSize()) {
      val viewModel = activity.viewModel
      val meterState by viewModel.activeMeterState.collectActiveMeterAsState()
      // This close callback also goes through the dispatcher, so it reaches the same BackHandler
      // as the system back button.
      MeterReadingDetailScreen.FixedMeterReadingScreen(viewModel) {
        activity.onBackPressedDispatcher.onBackPressed()
      }

      GarsaRelScreenEffects(activity.viewModel)

      // While this is composed, system back presses and dispatched ones call onAttemptLeave
      // instead of finishing the activity.
      BackHandler {
        viewModel.onAttemptLeave()
      }

      // Collect the view model's backPressFlow while the activity is resumed; repeatOnLifecycle
      // stops collection when the activity drops below RESUMED and restarts it on return.
      val backPressFlow = viewModel.backPressFlow
      // This is read here because composition locals cannot be read inside the effect's coroutine.
      val lifecycleOwner = LocalLifecycleOwner.current
      // Keyed on the flow instance, so recomposition does not restart collection. Only a new flow
      // from the view model does.
      LaunchedEffect(backPressFlow) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
          backPressFlow.collect(BackPressCollector(activity))
        }
      }

    }
  }
}
