package com.norvezo.syvivik.composable

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the view model's back-press flow. When it emits true, the activity is marked as
 * finishing and the system back action is performed.
 */
internal class BackPressCollector(
  private val activity: SyviVikActivity,
) : FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    // False emissions are ignored.
    if (value) {
      // The flag is set before dispatching, so back handlers can already read it.
      activity.finishActivity = true
      activity.onBackPressedDispatcher.onBackPressed()
    }
  }
}
