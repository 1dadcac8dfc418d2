package com.norvezo.ui.primitives

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.C0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel

// Seeds the start and end constraint sets on first run, afterwards sends each new set to the channel
internal class ButtonsConstraintsUpdate(
    private val `$scope`: ConstraintLayoutScope,
    private val `$start`: MutableState<C0_2?>,
    private val `$end`: MutableState<C0_2?>,
    private val `$channel`: Channel<C0_2>
) : () -> Unit {
  override operator fun invoke() {
    // The container is cloned so that later resets of the scope cannot alter a set already stored
    // or sent.
    val constraintSet = C0_2(`$scope`.containerObject.clone())
    // Once both states are seeded, new sets go only to the channel. trySend never suspends, and
    // its result is ignored.
    if (`$start`.value != null && `$end`.value != null) {
      `$channel`.trySend(constraintSet)
      return
    }
    `$start`.value = constraintSet
    // On the first run, start and end hold the same instance.
    `$end`.value = `$start`.value
  }
}
